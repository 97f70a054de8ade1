/*
 * Wraps a Bundle as timeline fragment arguments for the followers-you-know timeline. The subclass
 * fixes the page size, request mode, login requirement and page and section names, and adds a
 * profile owner id kept under one bundle key. The nested Builder writes that id into a fresh
 * Bundle, and createArgs wraps that same Bundle. The setter and the getter must therefore share
 * the key string.
 */
package com.twitter.app.profiles;

import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import unnamed.RequestParams;
import unnamed.TimelineFragmentArgs;

/**
 * Arguments of the followers you know timeline.
 */
public class FollowersYouKnowArgs extends TimelineFragmentArgs {

    protected FollowersYouKnowArgs(final Bundle bundle) {
        super(bundle);
    }

    public static FollowersYouKnowArgs newInstance(final Bundle bundle) {
        return new FollowersYouKnowArgs(bundle);
    }

    @Override
    public int getPageSize() {
        return 44;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.USER_TIMELINE;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public UserIdentifier getProfileOwner() {
        // Bundle.getLong returns 0 for an absent key, so args built without setProfileOwnerId
        // yield the identifier for id 0.
        return UserIdentifier.fromId(args.getLong("arg_profile_owner_id"));
    }

    @Override
    public String getPageName() {
        return "followers_you_know";
    }

    @Override
    public String getSection() {
        return "followers_you_know";
    }

    public static final class Builder extends
            TimelineFragmentArgs.Builder<FollowersYouKnowArgs, Builder> {

        public Builder() {
            super(new Bundle());
        }

        @Override
        public FollowersYouKnowArgs createArgs() {
            // Passes the builder's own bundle, so any value set before this call is visible to the
            // new args.
            return new FollowersYouKnowArgs(this.args);
        }

        public Builder setProfileOwnerId(long userId) {
            this.args.putLong("arg_profile_owner_id", userId);
            return this;
        }
    }
}
