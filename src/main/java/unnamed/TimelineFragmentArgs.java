/*
 * Subclasses supply page size, page name, section, request mode and whether login is required. The
 * base derives the scribe context and default event namespace from page name and section. Builder
 * writes the timeline tag and auto-refresh timeout into the same bundle these getters read.
 */
package unnamed;

import android.os.Bundle;

/**
 * Bundle-backed arguments shared by timeline screens.
 */
public abstract class TimelineFragmentArgs extends FragmentArgs2 {
    private static final String ARG_TIMELINE_TAG = "timeline_arg_timeline_tag";

    protected TimelineFragmentArgs(Bundle bundle) {
        super(bundle);
    }

    /**
     * B is the concrete builder type, so each setter returns it and subclass setters can be
     * chained after it.
     */
    public static abstract class Builder<T extends TimelineFragmentArgs, B extends Builder> extends FragmentArgsBuilder<T, B> {
        protected Builder(Bundle bundle) {
            super(bundle);
        }

        protected Builder(TimelineFragmentArgs timelineFragmentArgs) {
            super(timelineFragmentArgs);
        }

        public B setAutoRefreshTimeoutMillis(long autoRefreshTimeoutMillis) {
            args.putLong(ARG_AUTO_REFRESH_TIMEOUT_MILLIS, autoRefreshTimeoutMillis);
            return ObjectUtils.cast(this);
        }

        public B setTimelineTag(String timelineTag) {
            args.putString(ARG_TIMELINE_TAG, timelineTag);
            return ObjectUtils.cast(this);
        }
    }

    private static final String ARG_AUTO_REFRESH_TIMEOUT_MILLIS = "arg_auto_refresh_timeout_millis";
    private static final String ARG_REFERRING_EVENT_NAMESPACE = "arg_referring_event_namespace";
    /**
     * Read once at construction, after super(bundle) returns; Bundle.getString gives null when no
     * tag was stored.
     */
    public final String timelineTag = args.getString(ARG_TIMELINE_TAG);

    public int getMaxItems() {
        // Fixed at 400 unless a subclass overrides it.
        return 400;
    }

    public EventName getDefaultEventNamespace() {
        return EventName.of(getPageName(), getSection(), "tweet", "link", "open_link");
    }

    public boolean isAutoRefreshEnabled() {
        return false;
    }

    public long getAutoRefreshTimeoutMillis() {
        // Returns 0 when no timeout was set.
        return args.getLong(ARG_AUTO_REFRESH_TIMEOUT_MILLIS, 0L);
    }

    public PageSection getScribeContext() {
        return PageSectionFactory.create(getPageName(), getSection());
    }

    public abstract int getPageSize();
    public abstract String getPageName();
    public abstract RequestParams getRequestMode();
    public abstract boolean requiresLogin();
    public abstract String getSection();

    public EventName getReferringEventNamespace() {
        // Falls back to EventName.empty() when the bundle holds no namespace.
        return IntentExtras.getBundleSerializableOrDefault(args, ARG_REFERRING_EVENT_NAMESPACE, EventName.SERIALIZER, EventName.empty());
    }
}
