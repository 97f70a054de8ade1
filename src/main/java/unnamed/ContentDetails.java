/*
 * Declares a read-only entry type nested under a builder base interface, with getters that return
 * strings, booleans, an int, two longs and several byte arrays.
 */
package unnamed;

public interface ContentDetails extends BuilderBase {

    /**
     * Extends BuilderBase.Entry while the outer interface extends BuilderBase, and declares only
     * getters, with no setters.
     */
    public interface Details extends BuilderBase.Entry {
        public java.lang.String getLabel();

        public java.lang.String getSubtitle();

        public int getCount();

        public long getTimestamp();

        public boolean isEnabled();

        public java.lang.String getKey();

        public byte[] getPayload();

        public boolean isSelected();

        public byte[] getThumbnail();

        public byte[] getIcon();

        public java.lang.String getDescription();

        public java.lang.String getTitle();

        public boolean isVisible();

        public long getSortKey();

        public byte[] getPreview();

        public boolean isLocked();

        public java.lang.String getUrl();

        public java.lang.String getSource();

        public java.lang.String getAuthor();

        public boolean isDismissed();

        public byte[] getData();
    }
}
