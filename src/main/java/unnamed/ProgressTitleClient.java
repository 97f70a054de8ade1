/*
 * Chrome client that keeps the progress handling of its parent. On each non-blank page title, it
 * pushes the title and then the host's current url to the host's titleSink.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressTitleClient extends ProgressChromeClient {
    public final TitleHost host;

    public ProgressTitleClient(TitleHost titleHost, ProgressBar progressBar, ProgressReporter<?> progressReporter) {
        super(progressBar, null, progressReporter);
        this.host = titleHost;
    }

    @Override
    public final void onReceivedTitle(@NonNullType WebView view, @NonNullType String title) {
        RuntimeChecks.checkNotNullParameter(view, "view");
        RuntimeChecks.checkNotNullParameter(title, "title");
        super.onReceivedTitle(view, title);
        // Blank titles return right after the superclass call, so the sink never receives an empty
        // or whitespace-only title.
        if (StringChecks.isBlank(title)) {
            return;
        }
        TitleHost titleHost = this.host;
        titleHost.titleSink.setTitle(title);
        TitleSink titleSink = titleHost.titleSink;
        String url = titleHost.url;
        // The host must have a url set by the time a title arrives; otherwise checkNotNull throws,
        // after the title has already been set.
        RuntimeChecks.checkNotNull(url);
        titleSink.setUrl(url);
    }
}
