/*
 * Wraps a Bundle of timeline fragment arguments and reads typed values back out of it, while the
 * nested builders write the same keys into a bundle. Serializable values go through IntentExtras
 * with each type's SERIALIZER, and most booleans go through BundleUtils. The scribe config pair is
 * read once in the constructor, while every other getter reads args on each call. Page name and
 * section prefer the URT endpoint and fall back to the scribe config.
 */
package unnamed;

import android.os.Bundle;

public class ScribeFragmentArgs extends TimelineFragmentArgs {

    protected ScribeFragmentArgs(Bundle bundle) {
        super(bundle);
        // A missing scribe config becomes NamePair.EMPTY, so later reads of first and second never
        // dereference a null pair.
        this.scribeConfig = Preconditions2.defaultIfNull(IntentExtras.getBundleSerializable(args, ARG_SCRIBE_CONFIG, NamePair.SERIALIZER), NamePair.EMPTY);
    }

    public static ScribeFragmentArgs fromBundle(Bundle bundle) {
        return new ScribeFragmentArgs(bundle);
    }

    @Override
    public int getPageSize() {
        return 26;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.DEFAULT;
    }

    @Override
    public boolean requiresLogin() {
        // Reads the key that setAutoRefreshAfterTimeout writes.
        return BundleUtils.getBoolean(args, ARG_AUTO_REFRESH_TIMEOUT);
    }

    @Override
    public String getPageName() {
        UrtEndpoint endpoint = getUrtEndpoint();
        // With an endpoint, its page wins. Otherwise the scribe config's first value is used, and
        // an absent value gives an empty string.
        return endpoint != null ? endpoint.getPage() : Preconditions2.defaultIfNull(scribeConfig.first, "");
    }

    @Override
    public EventName getReferringEventNamespace() {
        return IntentExtras.getBundleSerializable(args, ARG_REFERRING_EVENT_NAMESPACE, EventName.SERIALIZER);
    }

    @Override
    public String getSection() {
        UrtEndpoint endpoint = getUrtEndpoint();
        // Mirrors getPageName, using the endpoint's section name and the scribe config's second
        // value.
        return endpoint != null ? endpoint.getSectionName() : Preconditions2.defaultIfNull(scribeConfig.second, "");
    }

    public ArgumentResult getEmptyConfig() {
        return IntentExtras.getBundleSerializable(args, ARG_EMPTY_CONFIG, ArgumentResult.SERIALIZER);
    }

    public GraphQlQuery2 getGraphqlTimelineInfo() {
        return IntentExtras.getBundleSerializable(args, ARG_GRAPHQL_TIMELINE_INFO, GraphQlQuery2.SERIALIZER);
    }

    public boolean includeDarkRead() {
        return BundleUtils.getBoolean(args, ARG_INCLUDE_DARK_READ);
    }

    public UrtEndpoint getUrtEndpoint() {
        return IntentExtras.getBundleSerializable(args, ARG_URT_ENDPOINT, UrtEndpoint.SERIALIZER);
    }

    public String getUserId() {
        return args.getString(ARG_USER_ID);
    }

    public boolean isBottomRefreshable() {
        return BundleUtils.getBoolean(args, ARG_BOTTOM_REFRESHABLE);
    }

    public boolean isSwipeToRefreshEnabled() {
        // Defaults to true when the key is absent from the bundle.
        return args.getBoolean(ARG_SWIPE_TO_REFRESH_ENABLED, true);
    }

    private static final String ARG_SCRIBE_CONFIG = "arg_scribe_config";
    private static final String ARG_GRAPHQL_TIMELINE_INFO = "arg_graphql_timeline_info";
    private static final String ARG_INCLUDE_DARK_READ = "include_dark_read";
    private static final String ARG_URT_ENDPOINT = "arg_urt_endpoint";
    private static final String ARG_USER_ID = "arg_user_id";
    private static final String ARG_SWIPE_TO_REFRESH_ENABLED = "is_swipe_to_refresh_enabled";
    private static final String ARG_BOTTOM_REFRESHABLE = "is_bottom_refreshable";
    private static final String ARG_REFERRING_EVENT_NAMESPACE = "arg_referring_event_namepspace";
    private static final String ARG_AUTO_REFRESH_TIMEOUT = "should_auto_refresh_after_timeout";
    private static final String ARG_EMPTY_CONFIG = "empty_config";

    /**
     * Set only in the constructor from ARG_SCRIBE_CONFIG, and never null.
     */
    private final NamePair scribeConfig;

    /**
     * Holds the setters shared by subclass builders. Each setter writes one key into bundle and
     * returns this cast to B, so calls can be chained.
     */
    public abstract static class BaseBuilder<T extends ScribeFragmentArgs, B extends BaseBuilder>
            extends TimelineFragmentArgs.Builder<T, B> {

        protected BaseBuilder(Bundle bundle) {
            super(bundle);
        }

        public BaseBuilder(ScribeFragmentArgs args) {
            super(args);
        }

        public B setEmptyConfig(ArgumentResult config) {
            IntentExtras.putBundleSerializable(bundle, ARG_EMPTY_CONFIG, config, ArgumentResult.SERIALIZER);
            return ObjectUtils.cast(this);
        }

        public B setGraphqlTimelineInfo(GraphQlQuery2 graphqlTimelineInfo) {
            IntentExtras.putBundleSerializable(bundle, ARG_GRAPHQL_TIMELINE_INFO, graphqlTimelineInfo, GraphQlQuery2.SERIALIZER);
            return ObjectUtils.cast(this);
        }

        public B setIncludeDarkRead(boolean includeDarkRead) {
            BundleUtils.putBoolean(bundle, ARG_INCLUDE_DARK_READ, includeDarkRead);
            return ObjectUtils.cast(this);
        }

        public B setBottomRefreshable(boolean bottomRefreshable) {
            BundleUtils.putBoolean(bundle, ARG_BOTTOM_REFRESHABLE, bottomRefreshable);
            return ObjectUtils.cast(this);
        }

        public B setSwipeToRefreshEnabled(boolean swipeToRefreshEnabled) {
            bundle.putBoolean(ARG_SWIPE_TO_REFRESH_ENABLED, swipeToRefreshEnabled);
            return ObjectUtils.cast(this);
        }

        public B setReferringEventNamespace(EventName eventReferrer) {
            // Stores the namespace as a byte array from ByteSerializer rather than through
            // IntentExtras, while getReferringEventNamespace reads it back with
            // IntentExtras.getBundleSerializable.
            bundle.putByteArray(ARG_REFERRING_EVENT_NAMESPACE, ByteSerializer.toByteArray(eventReferrer, EventName.SERIALIZER));
            return ObjectUtils.cast(this);
        }

        public B setAutoRefreshAfterTimeout(boolean autoRefresh) {
            BundleUtils.putBoolean(bundle, ARG_AUTO_REFRESH_TIMEOUT, autoRefresh);
            return ObjectUtils.cast(this);
        }

        public B setScribeConfig(NamePair namePair) {
            IntentExtras.putBundleSerializable(bundle, ARG_SCRIBE_CONFIG, namePair, NamePair.SERIALIZER);
            return ObjectUtils.cast(this);
        }

        public B setUrtEndpoint(UrtEndpoint endpoint) {
            IntentExtras.putBundleSerializable(bundle, ARG_URT_ENDPOINT, endpoint, UrtEndpoint.SERIALIZER);
            return ObjectUtils.cast(this);
        }

        public B setUserId(String userId) {
            // A null id leaves any id already in the bundle in place instead of removing it.
            if (userId != null) {
                bundle.putString(ARG_USER_ID, userId);
            }
            return ObjectUtils.cast(this);
        }

        @Override
        public boolean isValid() {
            UrtEndpoint endpoint = IntentExtras.getBundleSerializable(bundle, ARG_URT_ENDPOINT, UrtEndpoint.SERIALIZER);
            boolean hasProperGraphQlValues = IntentExtras.getBundleSerializable(bundle, ARG_GRAPHQL_TIMELINE_INFO, GraphQlQuery2.SERIALIZER) != null;
            // Besides the base checks, a bundle is valid only when it holds a URT endpoint or
            // GraphQL timeline info, and either one is enough.
            return super.isValid() && (endpoint != null || hasProperGraphQlValues);
        }
    }

    public static final class Builder extends BaseBuilder<ScribeFragmentArgs, Builder> {

        public Builder(Bundle bundle) {
            super(bundle);
        }

        @Override
        public ScribeFragmentArgs build() {
            // Each call wraps the builder's current bundle, so the constructor captures whatever
            // scribe config that bundle holds at this moment.
            return new ScribeFragmentArgs(bundle);
        }
    }
}
