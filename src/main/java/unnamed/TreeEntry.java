/*
 * Immutable tree entry holding a parent id, an indentation flag, collapsed and expanded flags, and
 * a label. Instances come from TreeEntryBuilder, and the constructor reads the builder through its
 * static accessors. isValidBase rejects an indented entry that has no parent id. SERIALIZER writes
 * the five fields in a fixed order and rebuilds an entry by reading that order back into a new
 * builder.
 */
package unnamed;

import java.io.IOException;

/**
 * Data object for an entry of a tree.
 */
public class TreeEntry {
    public static final Serializer2<TreeEntry> SERIALIZER = new TreeEntrySerializer();

    public final String parentId;
    public final boolean indented;
    public final boolean collapsed;
    public final boolean expanded;
    public final String label;

    public TreeEntry(TreeEntryBuilder builder) {
        this.parentId = TreeEntryBuilder.getParentId(builder);
        this.indented = TreeEntryBuilder.isIndented(builder);
        this.label = TreeEntryBuilder.getLabel(builder);
        this.collapsed = TreeEntryBuilder.isCollapsed(builder);
        this.expanded = TreeEntryBuilder.isExpanded(builder);
    }

    /**
     * Uses the same StringUtilsKt.isNotEmpty test that the builder's validation applies to the
     * parent id.
     */
    public boolean hasParent() {
        return StringUtilsKt.isNotEmpty(this.parentId);
    }

    @Override
    public boolean equals(Object o) {
        // The type test comes first, so null and objects of other types return false before the
        // identity check.
        if (!(o instanceof TreeEntry)) {
            return false;
        }
        if (this == o) {
            return true;
        } else {
            TreeEntry that = (TreeEntry) ObjectUtils.cast(o);
            // collapsed is not compared, so two entries that differ only in that flag are equal.
            // hashCode leaves it out too, which keeps the two methods consistent.
            return StringUtilsKt.equal(this.parentId, that.parentId)
                && this.indented == that.indented
                && this.expanded == that.expanded
                && StringUtilsKt.equal(this.label, that.label);
        }
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.parentId, this.indented, this.expanded, this.label);
    }

    private static class TreeEntrySerializer extends Serializer<TreeEntry, TreeEntryBuilder> {
        @Override
        protected void serializeObject(Output output, TreeEntry treeEntry) throws IOException {
            // The field order is parentId, indented, collapsed, label, expanded.
            // deserializeToBuilder must read in exactly this order; swapping the two adjacent
            // booleans would exchange their values without any error.
            output
                .writeString(treeEntry.parentId)
                .writeBoolean(treeEntry.indented)
                .writeBoolean(treeEntry.collapsed)
                .writeString(treeEntry.label)
                .writeBoolean(treeEntry.expanded);
        }

        @Override
        protected TreeEntryBuilder createBuilder() {
            return new TreeEntryBuilder();
        }

        @Override
        protected void deserializeToBuilder(Input input, TreeEntryBuilder treeEntryBuilder, int i) throws IOException, ClassNotFoundException {
            treeEntryBuilder
                .setParentId(input.readString())
                .setIndented(input.readBoolean())
                .setCollapsed(input.readBoolean())
                .setLabel(input.readString())
                .setExpanded(input.readBoolean());
        }
    }

    public static final class TreeEntryBuilder extends Builder<TreeEntry> {
        private String parentId;
        private boolean indented;
        private boolean collapsed;
        private boolean expanded;
        private String label;

        /**
         * Copies only parentId, indented and label. collapsed and expanded start false in the new
         * builder.
         */
        public static TreeEntryBuilder fromEntry(TreeEntry entry) {
            return new TreeEntryBuilder()
                .setParentId(entry.parentId)
                .setIndented(entry.indented)
                .setLabel(entry.label);
        }

        @Override
        public TreeEntry createInstance() {
            return new TreeEntry(this);
        }

        @Override
        public boolean isValidBase() {
            if (!super.isValidBase()) {
                return false;
            }

            // An indented entry needs a parent id. If it has none, an IllegalStateException is
            // reported through ErrorReporter and the builder is marked invalid instead of
            // throwing. An entry with indented false passes whatever parentId holds.
            if (this.indented && !this.hasValidParent()) {
                ErrorReporter.report(new IllegalStateException("Entity is indented but does not have a parent defined"));
                return false;
            }

            return true;
        }

        private boolean hasValidParent() {
            // indented is tested again here, so this holds only for indented entries; when called
            // from isValidBase, that half is already true.
            return this.indented && StringUtilsKt.isNotEmpty(this.parentId);
        }

        public TreeEntryBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public TreeEntryBuilder setIndented(boolean indented) {
            this.indented = indented;
            return this;
        }

        static boolean isIndented(TreeEntryBuilder builder) {
            return builder.indented;
        }

        static String getParentId(TreeEntryBuilder builder) {
            return builder.parentId;
        }

        public TreeEntryBuilder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public TreeEntryBuilder setCollapsed(boolean collapsed) {
            this.collapsed = collapsed;
            return this;
        }

        public TreeEntryBuilder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        static boolean isCollapsed(TreeEntryBuilder builder) {
            return builder.collapsed;
        }

        static String getLabel(TreeEntryBuilder builder) {
            return builder.label;
        }

        static boolean isExpanded(TreeEntryBuilder builder) {
            return builder.expanded;
        }
    }
}
