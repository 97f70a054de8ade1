/*
 * Wraps a timeline fragment's argument bundle with fixed settings: date-time request direction,
 * login required, page size 31, and an empty page name and section. Two lists of user ids are
 * written to and read from the bundle under fixed keys with a list-of-long serializer. Reads fall
 * back to ActionList.empty() through getBundleSerializableOrDefault.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public class FeedArgs extends TimelineFragmentArgs {
    private FeedArgs(Bundle bundle) {
        super(bundle);
    }

    public static FeedArgs create(Bundle argumentsBundle) {
        return new FeedArgs(argumentsBundle);
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.DATETIME_DIRECTION;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public int getPageSize() {
        return 31;
    }

    public List<Long> getReplyingToUserIds() {
        // The reader must use the same key and serializer as its setter in the Builder for stored
        // ids to come back.
        return IntentExtras.getBundleSerializableOrDefault(this.arguments, "arg_replying_to_user_ids", CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG), ActionList.empty());
    }

    public List<Long> getUnmentionedUserIds() {
        return IntentExtras.getBundleSerializableOrDefault(this.arguments, "arg_unmentioned_user_ids", CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG), ActionList.empty());
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public String getSection() {
        return "";
    }

    public static final class Builder extends TimelineFragmentArgs.Builder<FeedArgs, FeedArgs.Builder> {
        public Builder(Bundle timelineArguments) {
            super(timelineArguments);
        }

        @Override
        public FeedArgs build() {
            // build wraps the same bundle the setters wrote into.
            return new FeedArgs(this.bundle);
        }

        public FeedArgs.Builder setReplyingToUserIds(List<Long> value) {
            IntentExtras.putBundleSerializable(this.bundle, "arg_replying_to_user_ids", value, CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG));
            return this;
        }

        public FeedArgs.Builder setUnmentionedUserIds(List<Long> value) {
            IntentExtras.putBundleSerializable(this.bundle, "arg_unmentioned_user_ids", value, CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG));
            return this;
        }
    }
}
