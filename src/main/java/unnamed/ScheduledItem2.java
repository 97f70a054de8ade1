/*
 * Immutable scheduled item built from a Builder and stored through a revisioned serializer. The
 * constructor copies the builder's fields, passes the name through orEmptyString, and turns a null
 * optional flag into false. writeFields always writes the newest layout. deserializeToBuilder
 * reads older revisions, dropping retired values and defaulting the optional flag, so its read
 * order must stay in step with the write order.
 */
package unnamed;

import java.io.IOException;

public class ScheduledItem2 {
    /**
     * Shared serializer; deserializeToBuilder's rev branches are compared against the revision it
     * is constructed with.
     */
    public static final Serializer2<ScheduledItem2> SERIALIZER = new ScheduledItemSerializer();

    public final long timestamp;
    public final String name;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean flagged;
    public final int priority;
    public final boolean optionalFlag;

    public ScheduledItem2(Builder builder) {
        this.timestamp = Builder.getTimestamp(builder);
        this.name = Preconditions2.orEmptyString(Builder.getName(builder));
        this.title = Builder.getTitle(builder);
        this.subtitle = Builder.getSubtitle(builder);
        this.enabled = Builder.isEnabled(builder);
        this.flagged = Builder.isFlagged(builder);
        this.priority = Builder.getPriority(builder);
        // A null Boolean becomes false here rather than failing on unboxing.
        this.optionalFlag = Builder.getOptionalFlag(builder) != null ? Builder.getOptionalFlag(builder) : false;
    }

    public static class ScheduledItemSerializer extends Serializer<ScheduledItem2, Builder> {

        public ScheduledItemSerializer() {
            // Passes 3 to the base serializer, matching the highest rev that the read branches
            // handle.
            super(3);
        }

        @Override
        protected Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int rev) throws IOException {
            // Reads the leading fields in the same order writeFields writes them: timestamp, name,
            // title, subtitle, enabled, then priority.
            builder.setTimestamp(input.readLong()).setName(input.readString()).setTitle(input.readString()).setSubtitle(input.readString()).setEnabled(input.readBoolean()).setPriority(input.readInt());

            // Older versions wrote extra values that are read and dropped here.
            if (rev < 2) {
                input.readNullable();
            }
            // Trace: rev 0 drops a nullable value and then a string, rev 1 drops only the nullable
            // value, and rev 2 and 3 drop nothing before flagged.
            if (rev < 1) {
                input.readString();
            }

            // In every revision, flagged follows priority and any dropped values, matching its
            // position in writeFields.
            builder.setFlagged(input.readBoolean());

            // The optional flag is only written from version 3 on.
            if (rev < 3) {
                builder.setOptionalFlag(false);
            } else {
                builder.setOptionalFlag(input.readBoolean());
            }
        }

        @Override
        protected void writeFields(Output output, ScheduledItem2 r) throws IOException {
            // Writes no retired values, so data written here is read at rev 3 with nothing
            // skipped.
            output.writeLong(r.timestamp).writeString(r.name).writeString(r.title).writeString(r.subtitle).writeBoolean(r.enabled).writeInt(r.priority).writeBoolean(r.flagged).writeBoolean(r.optionalFlag);
        }
    }

    /**
     * Mutable builder with chained setters; its static getters let the ScheduledItem2 constructor
     * read the private fields.
     */
    public static final class Builder extends ObjectBuilder<ScheduledItem2> {

        private int priority;
        /**
         * Boxed so that an unset flag stays null; the item constructor maps null to false.
         */
        private Boolean optionalFlag;
        private String title;
        private String subtitle;
        private boolean flagged;
        /**
         * -1 marks an unset timestamp, and isValidBase rejects the builder until some other value
         * is set.
         */
        private long timestamp = -1;
        private String name;
        private boolean enabled;

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public boolean isValidBase() {
            return timestamp != -1 && super.isValidBase();
        }

        @Override
        protected ScheduledItem2 createInstance() {
            return new ScheduledItem2(this);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setOptionalFlag(Boolean optionalFlag) {
            this.optionalFlag = optionalFlag;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        static long getTimestamp(Builder b) {
            return b.timestamp;
        }

        static String getName(Builder b) {
            return b.name;
        }

        static boolean isEnabled(Builder b) {
            return b.enabled;
        }

        static int getPriority(Builder b) {
            return b.priority;
        }

        static Boolean getOptionalFlag(Builder b) {
            return b.optionalFlag;
        }

        static String getTitle(Builder b) {
            return b.title;
        }

        static String getSubtitle(Builder b) {
            return b.subtitle;
        }

        static boolean isFlagged(Builder b) {
            return b.flagged;
        }
    }
}
