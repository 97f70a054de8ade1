/*
 * Typed view over an argument Bundle for a live event timeline screen. The getters read fixed keys
 * and the nested Builder writes the same keys, so a value set through the builder is read back by
 * the getter of the same name. The overrides fix this screen's settings: page size 11, the default
 * request mode, login required, an empty section and a fixed page name. Instances come from
 * fromBundle or Builder.build, and newBuilder starts a builder from an existing instance.
 */
package unnamed;

import android.os.Bundle;

public class LiveEventTimelineArgs extends TimelineFragmentArgs {

    protected LiveEventTimelineArgs(Bundle args) {
        super(args);
    }

    public static LiveEventTimelineArgs fromBundle(Bundle args) {
        return new LiveEventTimelineArgs(args);
    }

    @Override
    public int getPageSize() {
        return 11;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.DEFAULT;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public String getComposeSemanticCoreId() {
        // Bundle.getString returns null when a key is absent, so this getter and the other plain
        // string getters can return null.
        return bundle.getString("compose_semantic_core_id");
    }

    public String getComposeTimelineId() {
        return bundle.getString("compose_timeline_id");
    }


    public CustomizationInfo getCustomizationInfo() {
        // Read with CustomizationInfo.DEFAULT as the fallback, which is the same default the
        // builder passes when writing.
        return IntentExtras.getBundleSerializable(bundle, "customization_info", CustomizationInfo.DEFAULT);
    }

    public boolean isFromDock() {
        // Bundle.getBoolean yields false when the key was never set.
        return bundle.getBoolean("from_dock");
    }

    public String getEventId() {
        return bundle.getString("event_id");
    }

    public String getEventTimelineId() {
        // Unlike the plain getters, this one and getHashtag pass the value through
        // Preconditions2.orEmptyString; this one also reads through the inherited getString rather
        // than bundle directly.
        return Preconditions2.orEmptyString(getString("event_timeline_id"));
    }

    public String getHashtag() {
        return Preconditions2.orEmptyString(bundle.getString("hashtag"));
    }

    public ScribeItem getScribeItem() {
        return IntentExtras.getBundleSerializable(bundle, "scribe_item", ScribeItem.DEFAULT);
    }

    public String getSource() {
        return bundle.getString("source");
    }

    @Override
    public String getSection() {
        return "";
    }

    public String getTimelineSourceId() {
        return bundle.getString("timeline_source_id");
    }

    public String getTimelineSourceType() {
        return bundle.getString("timeline_source_type");
    }

    @Override
    public  Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String getPageName() {
        return "live_event_timeline";
    }

    public static final class Builder extends TimelineFragmentArgs.Builder<LiveEventTimelineArgs, LiveEventTimelineArgs.Builder> {

        @Override
        public LiveEventTimelineArgs build() {
            // Wraps the builder's bundle as it is. Key names here and in the getters must stay
            // identical, or values stop round-tripping.
            return new LiveEventTimelineArgs( bundle);
        }

        public Builder setComposeSemanticCoreId( String key) {
            bundle.putString("compose_semantic_core_id", key);
            return this;
        }

        public Builder setComposeTimelineId( String composeTimeLineId) {
            bundle.putString("compose_timeline_id", composeTimeLineId);
            return this;
        }

        public Builder setCustomizationInfo( CustomizationInfo customizationInfo) {
            IntentExtras.putBundleSerializable(bundle, "customization_info", customizationInfo, CustomizationInfo.DEFAULT);
            return this;
        }

        public Builder setEventId( String eventId) {
            bundle.putString("event_id", eventId);
            return this;
        }

        public Builder setEventTimelineId( String eventTimelineId) {
            bundle.putString("event_timeline_id", eventTimelineId);
            return this;
        }

        /**
         * The hashtag key is filled from prefilledText, and getHashtag reads it back.
         */
        public Builder setHashtag(String prefilledText) {
            bundle.putString("hashtag", prefilledText);
            return this;
        }

        public Builder setScribeItem( ScribeItem scribeItem) {
            IntentExtras.putBundleSerializable(bundle, "scribe_item", scribeItem, ScribeItem.DEFAULT);
            // The cast returns this same builder, as the other setters do.
            return (Builder) ObjectUtils.cast(this);
        }

        public Builder setSource( String source) {
            bundle.putString("source", source);
            return this;
        }

        public Builder setFromDock( boolean fromDock) {
            bundle.putBoolean("from_dock", fromDock);
            return this;
        }

        public Builder setTimelineSourceId( String timelineSourceId) {
            bundle.putString("timeline_source_id", timelineSourceId);
            return this;
        }

        public Builder setTimelineSourceType( String timelineSourceType) {
            bundle.putString("timeline_source_type", timelineSourceType);
            return this;
        }

        public Builder( Bundle bundle) {
            super(bundle);
        }

        /**
         * Starts from an existing args object; newBuilder calls this with the current instance.
         */
        public Builder( LiveEventTimelineArgs timelineTwitterArgs) {
            super(timelineTwitterArgs);
        }
    }
}
