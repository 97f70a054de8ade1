package unnamed;

import android.content.Intent;

/**
 * What a web view screen's launch intent holds: the page's address (the intent's data), the
 * toolbar's title and the post and impression that the page was opened from (extras).
 */
public final class WebViewIntentExtras {

    private final Intent intent;

    public WebViewIntentExtras(Intent intent) {
        this.intent = intent;
    }

    public String getUrl() {
        return intent.getDataString();
    }

    public String getTitle() {
        return intent.getStringExtra("title");
    }

    /** 0 when the intent names no post. */
    public long getReferringTweetId() {
        return intent.getLongExtra("referringTweetId", 0);
    }

    /** Null when the intent names no impression. */
    public String getImpressionId() {
        return intent.getStringExtra("impressionId");
    }
}
