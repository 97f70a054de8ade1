/*
 * Holds one user's push settings: title, description, two timestamps, and the enabled timeline
 * types and categories, with checks for three timeline types. Instances are created by
 * SettingsBuilder (new or copied from an existing instance) or by SERIALIZER, and both go through
 * the private constructor, which substitutes shared default sets for null ones. The serializer
 * writes the version-3 layout and can still read versions 1 and 2.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * Push settings with the enabled timeline types and categories.
 */
public class PushSettings {
    /**
     * These two sets are what an instance ends up with when no type or category set was supplied:
     * notifications only, and no categories.
     */
    private static final Set<ActivityTimelineType> DEFAULT_TYPES = SetFactory.of(ActivityTimelineType.NOTIFICATIONS);
    private static final Set<CategoryType> DEFAULT_CATEGORIES = SetFactory.empty();
    public final long userId;
    public final String title;
    public final String description;
    public final long createdAt;
    public final long updatedAt;
    public final Set<ActivityTimelineType> enabledTypes;
    public final Set<CategoryType> enabledCategories;

    private PushSettings(long userId, String title, String description, long createdAt, long updatedAt, Set<ActivityTimelineType> enabledTypes, Set<CategoryType> enabledCategories) {
        this.userId = userId;
        this.title = title;
        this.description = description;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // Null sets from a fresh builder or from version-1 data are passed to defaultIfNull with
        // the shared defaults as the fallback value.
        this.enabledTypes = Preconditions2.defaultIfNull(enabledTypes, DEFAULT_TYPES);
        this.enabledCategories = Preconditions2.defaultIfNull(enabledCategories, DEFAULT_CATEGORIES);
    }

    public boolean hasHomeTimeline() {
        return enabledTypes.contains(ActivityTimelineType.HOME_TIMELINE);
    }

    public boolean hasNotifications() {
        return enabledTypes.contains(ActivityTimelineType.NOTIFICATIONS);
    }

    public boolean hasTweetReplies() {
        return enabledTypes.contains(ActivityTimelineType.TWEET_REPLIES);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance only equals another instance of the same runtime
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        PushSettings that = (PushSettings) o;
        return  userId == that.userId &&
                createdAt == that.createdAt &&
                updatedAt == that.updatedAt &&
                ObjectUtils.areEqual(title, that.title) &&
                ObjectUtils.areEqual(description, that.description) &&
                ObjectUtils.areEqual(enabledTypes, that.enabledTypes) &&
                ObjectUtils.areEqual(enabledCategories, that.enabledCategories);
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int as high bits XOR low bits, then combined with the usual
        // 31 multiplier. Null strings count as 0. For example, userId 1 starts the result at 1.
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + enabledTypes.hashCode();
        result = 31 * result + enabledCategories.hashCode();
        return result;
    }

    /**
     * SERIALIZER writes the version-3 layout.
     */
    public static final ObjectSerializer2<PushSettings> SERIALIZER = new SettingsSerializer();

    public static final class SettingsBuilder extends Builder<PushSettings> {
        /**
         * A fresh builder has userId 0, an empty (not null) title, zero timestamps and null sets,
         * so built settings fall back to the default sets.
         */
        private long userId = 0;
        private String title = "";
        private String description;
        private long createdAt;
        private long updatedAt;
        private Set<ActivityTimelineType> enabledTypes;
        private Set<CategoryType> enabledCategories;

        public SettingsBuilder(String description) {
            this.description = description;
            createdAt = 0;
            updatedAt = 0;
            enabledTypes = null;
            enabledCategories = null;
        }

        /**
         * The copy builder takes the other instance's set references as they are, then setters
         * replace only the fields they touch.
         */
        public SettingsBuilder(PushSettings other) {
            userId = other.userId;
            title = other.title;
            description = other.description;
            createdAt = other.createdAt;
            updatedAt = other.updatedAt;
            enabledTypes = other.enabledTypes;
            enabledCategories = other.enabledCategories;
        }

        @Override
        protected PushSettings createInstance() {
            return new PushSettings(userId, title, description, createdAt, updatedAt, enabledTypes, enabledCategories);
        }

        public SettingsBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public SettingsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SettingsBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SettingsBuilder setEnabledCategories(Set<CategoryType> enabledCategories) {
            this.enabledCategories = enabledCategories;
            return this;
        }

        public SettingsBuilder setEnabledTypes(Set<ActivityTimelineType> enabledTypes) {
            this.enabledTypes = enabledTypes;
            return this;
        }

        public SettingsBuilder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public SettingsBuilder setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }
    }

    // Serializes PushSettings objects
    private static class SettingsSerializer extends ObjectSerializer2<PushSettings> {

        SettingsSerializer() {
            // 3 is the version this serializer writes; read receives the version of the stored
            // data, so older layouts can still be decoded.
            super(3);
        }

        @Override
        protected PushSettings read(Input input, int version) throws IOException, ClassNotFoundException {
            // Fields must be read in exactly the order write emits them: user id, title,
            // description, created and updated times, then the two sets.
            final long userId = input.readLong();
            final String title = input.readString();
            final String description = input.readString();
            final long createdAt = input.readLong();
            final long updatedAt = input.readLong();

            // Versions before 3 carry an extra field that is skipped
            if (version < 3) {
                input.readBoolean();
            }
            final Set<ActivityTimelineType> enabledTypes;
            final Set<CategoryType> enabledCategories;
            // Data older than version 2 has no sets, so both stay null and the constructor applies
            // the defaults. Version 1 data therefore reads five fields, skips one boolean and ends
            // up with notifications only and no categories.
            if (version < 2) {
                enabledTypes = null;
                enabledCategories = null;
            } else {
                enabledTypes = CollectionSerializers.readSet(input, DisplayTypeSerializer.forEnum(ActivityTimelineType.class));
                enabledCategories = CollectionSerializers.readSet(input, DisplayTypeSerializer.forEnum(CategoryType.class));
            }

            return new PushSettings(userId, title, description, createdAt, updatedAt, enabledTypes, enabledCategories);
        }

        @Override
        protected void write(Output output, PushSettings object) throws IOException {
            output.writeLong(object.userId);
            output.writeString(object.title);
            output.writeString(object.description);
            output.writeLong(object.createdAt);
            output.writeLong(object.updatedAt);
            // No boolean is written between the timestamps and the sets, which matches the
            // version-3 branch of read.
            CollectionSerializers.writeSet(output, object.enabledTypes, DisplayTypeSerializer.forEnum(ActivityTimelineType.class));
            CollectionSerializers.writeSet(output, object.enabledCategories, DisplayTypeSerializer.forEnum(CategoryType.class));
        }
    }
}
