package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.twitter.app.common.base.IntentArgs;

/**
 * The in-app browser's arguments: the page's address as the Intent's data and the card that the link
 * came from ("browser_data_source", as com/twitter/browser/BrowserActivity reads it). That browser is
 * left out, so ActivityArgsIntentFactory starts the app's web page screen with them.
 */
public class WebBrowserArgs extends IntentArgs {

    public WebBrowserArgs(String url, CardData card) {
        super(new Intent().setData(Uri.parse(url)).putExtra("browser_data_source", card));
    }
}
