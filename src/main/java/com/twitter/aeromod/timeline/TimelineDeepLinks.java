/*
 * Turns deep-link path tokens into timeline intents. The quote-tweets link converts the tweet_id
 * token to a long and builds its intent directly. The draft-preview link instead hands
 * IntentFactory.createUserIntent a supplier, and buildDraftPreviewIntent requests
 * /2/draft_tweet_previews.json with the id and account_id tokens as query parameters.
 */
package com.twitter.aeromod.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import unnamed.DvProvider;
import unnamed.IntentFactory;
import unnamed.ItemBinderMatchers;
import unnamed.QuoteTweetsTimelineArgs;
import unnamed.RequestConfig;
import unnamed.RequestParams;
import unnamed.StringUtilsKt;
import unnamed.UrlRequest;
import unnamed.UrlTimelineArgs;

public class TimelineDeepLinks {

    /**
     * Returns an intent to show a timeline of quote tweets for a specific tweet.
     */
    public static Intent deepLinkToQuoteTweetsTimeline(Context context, Bundle tokens) {
        // parseLongOrDefault is given 0L as its fallback, and the result is used as the tweet id
        // without further checks.
        long tweetId = StringUtilsKt.parseLongOrDefault(tokens.getString("tweet_id"), 0L);

        return DvProvider.getDv().createIntent(context,
                new QuoteTweetsTimelineArgs.Builder(context.getResources()).setTweetId(tweetId).build());
    }

    public static Intent deepLinkToOpenPreviewTimeline(Context context, Bundle pathTokens) {
        String id = pathTokens.getString("id");
        String accountId = pathTokens.getString("account_id");

        // The lambda captures the two tokens read above, so the preview intent is built only if
        // and when the supplier is invoked.
        return IntentFactory.createUserIntent(context, () -> buildDraftPreviewIntent(context, id, accountId));
    }

    /**
     * Both tokens are placed into the query map unchanged, under the same names they had in the
     * path.
     */
    private static Intent buildDraftPreviewIntent(Context context, String draftPreviewId, String accountId) {
        return DvProvider.getDv().createIntent(context, new UrlTimelineArgs(new UrlRequest.Builder()
                .setPath("/2/draft_tweet_previews.json")
                .setParams(new RequestConfig.Builder()
                        .setQueryParams(new RequestParams((Map) ItemBinderMatchers.builder()
                                .put("id", draftPreviewId)
                                .put("account_id", accountId)
                                .build()))
                        .build())
                .build()));
    }
}
