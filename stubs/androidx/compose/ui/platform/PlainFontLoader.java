// Stand-in for the platform font loader of Compose UI's Android host (androidx.compose.ui:ui, AAR only): the desktop jar's loader needs Skia's native library, and fonts are loaded only when text is measured, a renderer's work; this one loads none.
package androidx.compose.ui.platform;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontFamilyResolverKt;
import androidx.compose.ui.text.font.FontFamilyResolver_skiko_desktopKt;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontLoader;
import kotlin.coroutines.Continuation;

final class PlainFontLoader implements PlatformFontLoader {
    /** The desktop jar's font resolver over this loader (FontFamily.Resolver is sealed to its own module). */
    static final FontFamily.Resolver RESOLVER = new FontFamilyResolverImpl(new PlainFontLoader(),
            FontFamilyResolver_skiko_desktopKt.createPlatformResolveInterceptor(),
            FontFamilyResolverKt.getGlobalTypefaceRequestCache(), new FontListFontFamilyTypefaceAdapter(),
            new PlatformFontFamilyTypefaceAdapter());

    @Override
    public Object loadBlocking(Font font) {
        return null;
    }

    @Override
    public Object awaitLoad(Font font, Continuation<Object> continuation) {
        return null;
    }

    @Override
    public Object getCacheKey() {
        return this;
    }
}
