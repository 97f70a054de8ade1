/*
 * Immutable value object filled from a user record, with a builder for construction and a
 * serializer for storage. fromSource copies user fields into the builder, and the private
 * constructor reads them back out through the builder's static getters. SERIALIZER writes and
 * reads the same seven fields in one fixed order. Identity rests on entityId alone, because equals
 * and hashCode ignore every other field.
 */
package unnamed;

import java.io.IOException;

public class EntityModel {
    public final long entityId;

    public final String primaryText;
    public final String secondaryText;
    public final String actionUrl;
    public final boolean enabled;
    public final boolean visible;

    @SortIndexField
    public final int sortIndex;

    /**
     * Returns null for a null user, so callers must handle a null model. Mapping: userId to
     * entityId, username to primaryText, name to secondaryText, profileImageUrl to actionUrl,
     * verified to enabled, isProtected to visible, friendship to sortIndex.
     */
    public static EntityModel fromSource(TwitterUser user) {
        if (user == null) {
            return null;
        }
        return new EntityModel.Builder()
                .setEntityId(user.userId)
                .setPrimaryText(user.username)
                .setSecondaryText(user.name)
                .setActionUrl(user.profileImageUrl)
                .setEnabled(user.verified)
                .setVisible(user.isProtected)
                .setSortIndex(user.friendship)
                .build();
    }

    private boolean sameId(EntityModel entityModel) {
        return this.entityId == entityModel.entityId;
    }

    /**
     * Two models with the same entityId are equal even when their texts or flags differ, for
     * example id 7 built once with enabled true and once with enabled false.
     */
    @Override
    public boolean equals(Object other){
        return (this == other)
                || (other instanceof EntityModel && sameId((EntityModel)other));
    }

    /**
     * Hashes only entityId to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return ObjectUtils.hash(entityId);
    }

    /**
     * Copies the builder's fields without checking them, so null strings pass straight into the
     * model.
     */
    private EntityModel(Builder builder){
        entityId = Builder.getEntityId(builder);
        primaryText = Builder.getPrimaryText(builder);
        secondaryText = Builder.getSecondaryText(builder);
        actionUrl = Builder.getActionUrl(builder);
        enabled = Builder.getEnabled(builder);
        visible = Builder.getVisible(builder);
        sortIndex = Builder.getSortIndex(builder);
    }

    /**
     * Fields left unset keep Java defaults: 0 for entityId and sortIndex, false for the flags,
     * null for the strings.
     */
    public static final class Builder extends ObjectBuilder<EntityModel> {
        private long entityId;
        private String primaryText;
        private String secondaryText;
        private String actionUrl;
        private boolean enabled;
        private boolean visible;
        private int sortIndex;

        static int getSortIndex(EntityModel.Builder builder) {
            return builder.sortIndex;
        }

        static boolean getVisible(EntityModel.Builder builder) {
            return builder.visible;
        }

        static String getSecondaryText(EntityModel.Builder builder) {
            return builder.secondaryText;
        }

        static String getActionUrl(EntityModel.Builder builder) {
            return builder.actionUrl;
        }

        static long getEntityId(EntityModel.Builder builder) {
            return builder.entityId;
        }

        static String getPrimaryText(EntityModel.Builder builder) {
            return builder.primaryText;
        }

        static boolean getEnabled(EntityModel.Builder builder) {
            return builder.enabled;
        }

        public EntityModel.Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Builds the model from this builder's current field values.
         */
        @Override
        protected EntityModel createInstance() {
            return new EntityModel(this);
        }

        public EntityModel.Builder setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
            return this;
        }

        public EntityModel.Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public EntityModel.Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public EntityModel.Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public EntityModel.Builder setEntityId(long entityId) {
            this.entityId = entityId;
            return this;
        }

        public EntityModel.Builder setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
            return this;
        }
    }

    /**
     * serialize and deserialize must list the fields in exactly the same order. Reordering one
     * side, or adding a field to only one, shifts every later read. The version argument is not
     * consulted, so every version is read with the same layout.
     */
    private static class Serializer extends BuilderSerializer<EntityModel, EntityModel.Builder> {
        @Override
        protected EntityModel.Builder createBuilder() {
            return new EntityModel.Builder();
        }

        @Override
        protected void deserialize(
                Input input,
                EntityModel.Builder builder,
                int version
        ) throws IOException {
            // Reads a long, three strings, two booleans and an int, matching the order that
            // serialize writes.
            builder.setEntityId(input.readLong())
                    .setPrimaryText(input.readString())
                    .setSecondaryText(input.readString())
                    .setActionUrl(input.readString())
                    .setEnabled(input.readBoolean())
                    .setVisible(input.readBoolean())
                    .setSortIndex(input.readInt());
        }

        @Override
        protected void serialize(
                Output output,
                EntityModel entityModel
        ) throws IOException {
            output.writeLong(entityModel.entityId)
                    .writeString(entityModel.primaryText)
                    .writeString(entityModel.secondaryText)
                    .writeString(entityModel.actionUrl)
                    .writeBoolean(entityModel.enabled)
                    .writeBoolean(entityModel.visible)
                    .writeInt(entityModel.sortIndex);
        }
    }

    /**
     * Serializer is private, so this shared instance is the only way for outside code to reach it.
     */
    public static final Serializer2<EntityModel> SERIALIZER = new Serializer();
}
