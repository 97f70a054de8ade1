/*
 * Timeline arguments backed by a Bundle for one tab. They give the tag tweets_and_replies, the
 * type 27 and the request params WITH_REPLIES. fromBundle and the Builder both wrap a given Bundle
 * in these args.
 */
package unnamed;

import android.os.Bundle;

/**
 * Timeline args for the "Tweets And Replies" tab.
 */
public class TweetsAndRepliesArgs extends TimelineArgs {

    protected TweetsAndRepliesArgs(final Bundle args) {
        super(args);
    }

    public static TweetsAndRepliesArgs fromBundle(final Bundle bundle) {
        return new TweetsAndRepliesArgs(bundle);
    }

    @Override
    public String getTimelineTag() {
        return "tweets_and_replies";
    }

    @Override
    public int getTimelineType() {
        return 27;
    }

    @Override
    public RequestParams getRequestParams() {
        return RequestParams.WITH_REPLIES;
    }

    @Override
    public boolean includesReplies() {
        // Kept true to agree with the WITH_REPLIES request params above.
        return true;
    }

    public static final class Builder
            extends TimelineArgs.Builder<TweetsAndRepliesArgs, TweetsAndRepliesArgs.Builder> {

        public Builder(final Bundle args) {
            super(args);
        }

        @Override
        public TweetsAndRepliesArgs build() {
            return new TweetsAndRepliesArgs(bundle);
        }
    }
}
