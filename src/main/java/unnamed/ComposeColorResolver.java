/*
 * Looks up a color by its int n. It fetches the Android Context from the composition's
 * LocalContext, hands it with n to ColorTokens.resolver and returns the packed long that the
 * resolver gives back.
 */
package unnamed;

import android.content.Context;

public final class ComposeColorResolver {
    public static final long resolveColor(final int n, @NullableType final Composer composer) {
        Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        return ColorTokens.resolver.resolve(context, n);
    }
}
