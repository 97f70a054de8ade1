/*
 * A ScopedEntry fixed to USER scope that also carries a list of settings. The single image URL
 * fills both image slots of the superclass. withLabel returns a copy with a new tag, and
 * getTimestamp reads the timestamp from the metadata.
 */
package unnamed;

import java.util.Objects;

public class UserScopedEntry extends ScopedEntry {

    private final TextItemList settings;

    public UserScopedEntry(
            String entryKey, String title, String subTitle, String imageUrl, EntryMetadata metadata,
            String tag, TextItemList settings) {
        super(
                ScopedEntry.Scope.USER,
                entryKey,
                title,
                subTitle,
                imageUrl,
                imageUrl,
                metadata,
                tag
        );
        this.settings = settings;
    }

    public UserScopedEntry withLabel(String label) {
        // Copies every field and puts the label in the tag position; getImageUrl fills both image
        // arguments again.
        return new UserScopedEntry(getEntryKey(), getTitle(), getSubTitle(), getImageUrl(), getMetadata(), label, getSettings());
    }

    public TextItemList getSettings() {
        return settings;
    }

    public long getTimestamp() {
        // Throws NullPointerException when the entry has no metadata.
        return Objects.requireNonNull(super.getMetadata()).timestamp;
    }
}
