package unnamed;

import android.os.Bundle;

/**
 * Home timeline settings read from the fragment Bundle. Builder writes the same keys.
 */
public class HomeTimelineArgs extends TimelineFragmentArgs {

    private final int timelineType;
    private final String uniqueTabId;

    protected HomeTimelineArgs(Bundle args) {
        super(args);
        // If the key is missing, the timeline type falls back to the HOME type value.
        timelineType = this.args.getInt("home_timeline_arg_timeline_type", TimelineType.HOME.value);
        // This is null when the key was never set. Callers read it through getUniqueTabId.
        uniqueTabId = this.args.getString("home_timeline_arg_unique_tab_id");
    }

    /**
     * Create a new instance of the arguments using the given bundle.
     *
     * @param args The bundle of arguments created for the fragment.
     * @return A new instance of the fragment arguments.
     */
    public static HomeTimelineArgs fromBundle(Bundle args) {
        return new HomeTimelineArgs(args);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Reads the value that setEmptyConfig stored under the same key with the same serializer.
     */
    public ArgumentResult getEmptyConfig() {
        return IntentExtras.getBundleSerializable(args,
                "home_timeline_arg_empty_config", ArgumentResult.SERIALIZER);
    }

    /**
     * The "page name" of the timeline used when logging.
     */
    @Override
    public String getPageName() {
        return "home";
    }

    @Override
    public String getSection() {
        return TimelineType.Companion.fromValue(timelineType).sectionName;
    }

    public String getUniqueTabId() {
        return Preconditions3.orEmptyString(uniqueTabId);
    }

    @Override
    public int getTimelineType() {
        return timelineType;
    }

    /**
     * Return how the page will be loaded.
     */
    @Override
    public RequestParams getRequestMode() {
        return RequestParams.DEFAULT;
    }

    /**
     * The maximum number of items for this timeline type.
     */
    @Override
    public int getMaxItems() {
        return TimelineItemLimits.getMaxItems(timelineType);
    }

    /**
     * Key strings here must match those read in the constructor. A mismatch silently yields the
     * defaults.
     */
    public static final class Builder extends TimelineFragmentArgs.Builder<HomeTimelineArgs, Builder> {

        public Builder(Bundle args) {
            super(args);
        }

        @Override
        public HomeTimelineArgs build() {
            return new HomeTimelineArgs(args);
        }

        public Builder setEmptyConfig(ArgumentResult argumentResult) {
            IntentExtras.putBundleSerializable(args, "home_timeline_arg_empty_config", argumentResult,
                    ArgumentResult.SERIALIZER);
            return this;
        }

        public Builder setTimelineType(int typeValue) {
            args.putInt("home_timeline_arg_timeline_type", typeValue);
            return this;
        }

        public Builder setUniqueTabId(String uniqueTabId) {
            args.putString("home_timeline_arg_unique_tab_id", uniqueTabId);
            return this;
        }
    }
}
