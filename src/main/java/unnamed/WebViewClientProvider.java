package unnamed;

import android.webkit.WebViewClient;
import dagger.internal.Preconditions;

public final class WebViewClientProvider implements Provider3<WebViewClient> {

    public static WebViewClient provideWebViewClient(IntentRelay<WebViewEvents.Event> input) {
        // The result goes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(PlayableViewModule.provideWebViewClient(input));
    }
}
