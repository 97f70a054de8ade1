/*
 * Bundle-backed arguments for a follower timeline page that requires login. The Builder writes the
 * owner's user id and username into a fresh Bundle. The getters read those values back, alongside
 * fixed page settings (name "follower", standard request mode, page size 38).
 */
package unnamed;

import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

public class FollowerTimelineArgs extends TimelineFragmentArgs {

    public static final class Builder extends TimelineFragmentArgs.Builder<FollowerTimelineArgs, Builder> {
        public Builder() {
            super(new Bundle());
        }

        @Override
        public FollowerTimelineArgs build() {
            return new FollowerTimelineArgs(this.args);
        }

        public Builder setOwnerUserId(long userId) {
            this.args.putLong("arg_follower_timeline_owner_user_id", userId);
            return this;
        }

        public Builder setOwnerUsername(String username) {
            this.args.putString("arg_follower_timeline_owner_username", username);
            return this;
        }
    }

    /**
     * Wraps the given bundle as-is, without any validation.
     */
    public static FollowerTimelineArgs fromBundle(Bundle bundle) {
        return new FollowerTimelineArgs(bundle);
    }

    protected FollowerTimelineArgs(Bundle bundle) {
        super(bundle);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPageName() {
        return "follower";
    }

    @Override
    public String getSection() {
        return "";
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.STANDARD;
    }

    @Override
    public int getPageSize() {
        return 38;
    }

    public UserIdentifier getOwnerIdentifier() {
        // An absent id key yields 0 from Bundle.getLong.
        return UserIdentifier.fromId(args.getLong("arg_follower_timeline_owner_user_id"));
    }

    public String getOwnerUsername() {
        // Bundle.getString returns null for an absent key, so the value is passed through
        // Preconditions2.orEmptyString.
        return Preconditions2.orEmptyString(args.getString("arg_follower_timeline_owner_username"));
    }
}
