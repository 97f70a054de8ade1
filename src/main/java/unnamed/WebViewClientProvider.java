package unnamed;

import android.webkit.WebViewClient;

public final class WebViewClientProvider implements Provider3<WebViewClient> {

    public static WebViewClient provideWebViewClient(IntentRelay<WebViewEvents.Event> input) {
        // The result goes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(PlayableViewModule.provideWebViewClient(input));
    }
}
