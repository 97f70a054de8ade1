/*
 * Bundle-backed timeline arguments for a following timeline: a fixed page size, the FOLLOWING
 * request mode, login required, and an owner user id and username kept under their own keys. The
 * nested Builder writes those keys and wraps its Bundle in a new instance.
 */
package unnamed;

import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

public class FollowingTimelineArgs extends TimelineFragmentArgs {
    protected FollowingTimelineArgs(Bundle bundle) {
        super(bundle);
    }

    public static FollowingTimelineArgs newInstance(Bundle bundle) {
        return new FollowingTimelineArgs(bundle);
    }

    @Override
    public int getPageSize() {
        return 39;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.FOLLOWING;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public UserIdentifier getOwnerUserId() {
        // Bundle.getLong returns 0 when the key was never set, so an unset owner becomes the id 0.
        return UserIdentifier.fromId(this.args.getLong("following_timeline_owner_user_id"));
    }

    public String getOwnerUsername() {
        // Returns null when setOwnerUsername was never called.
        return this.args.getString("following_timeline_owner_username");
    }

    @Override
    public String getPageName() {
        return "following";
    }

    @Override
    public String getSection() {
        return "";
    }

    public static final class Builder extends TimelineFragmentArgs.Builder<FollowingTimelineArgs, FollowingTimelineArgs.Builder> {
        protected Builder() {
            super(new Bundle());
        }

        @Override
        public FollowingTimelineArgs build() {
            return new FollowingTimelineArgs(this.args);
        }

        /**
         * Setters return the builder so calls chain, e.g.
         * setOwnerUserId(5).setOwnerUsername(name).build().
         */
        public Builder setOwnerUserId(long userId) {
            this.bundle.putLong("following_timeline_owner_user_id", userId);
            return this;
        }

        public Builder setOwnerUsername(String username) {
            this.bundle.putString("following_timeline_owner_username", username);
            return this;
        }
    }
}
