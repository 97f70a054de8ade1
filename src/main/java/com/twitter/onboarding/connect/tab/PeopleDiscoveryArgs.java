/*
 * Fixed timeline arguments for a people discovery list, backed by a bundle. The overrides return a
 * 45-item page size, the PEOPLE_DISCOVERY request mode, a login requirement, page name "people"
 * and an empty section. Instances come from create, which wraps a bundle it is given, or from the
 * Builder, which starts from an empty bundle.
 */
package com.twitter.onboarding.connect.tab;

import android.os.Bundle;

import unnamed.RequestParams;
import unnamed.TimelineFragmentArgs;

public class PeopleDiscoveryArgs extends TimelineFragmentArgs {

    protected PeopleDiscoveryArgs(Bundle args) {
        super(args);
    }

    public static PeopleDiscoveryArgs create(Bundle bundle) {
        return new PeopleDiscoveryArgs(bundle);
    }

    @Override
    public int getPageSize() {
        return 45;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.PEOPLE_DISCOVERY;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPageName() {
        return "people";
    }

    @Override
    public String getSection() {
        return "";
    }

    public static final class Builder
            extends TimelineFragmentArgs.Builder<PeopleDiscoveryArgs, Builder> {
        public Builder() {
            super(new Bundle());
        }

        @Override
        public PeopleDiscoveryArgs build() {
            return new PeopleDiscoveryArgs(bundle);
        }
    }
}
