/*
 * Clickable text span that, on click, reads a URL string resource through the owner's context,
 * parses it into a Uri and opens it with UriLauncher.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.twitter.superfollows.SuperFollowsDelegate;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class TermsOfServiceClickListener extends ClickableTextSpan {

    public final SuperFollowsDelegate owner;

    public TermsOfServiceClickListener(SuperFollowsDelegate owner, int i, int i2) {
        super(i, i2, true);
        this.owner = owner;
    }

    @Override
    public final void onClick(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SuperFollowsDelegate delegate = this.owner;
        // The resource is resolved at click time, so the context's current configuration decides
        // the string.
        String url = delegate.context.getString(2131955966);
        Intrinsics.checkNotNullExpressionValue(url, "context\n                \u2026ses_terms_of_service_url)");
        Uri uri = Uri.parse(url);
        Context context = delegate.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The same owner context is used both to read the string and to launch the Uri.
        UriLauncher.open(context, uri);
    }
}
