/*
 * Immutable value for one conversation row: a title, an optional subtitle, an id and the pinned,
 * muted and archived flags. equals and hashCode both use every field, so two states with equal
 * values can stand in for each other as map or set keys.
 */
package unnamed;

import java.util.Objects;

// 项目状态
public class ItemState {

    public final String title;
    public final String subtitle;
    public final String id;
    public final boolean pinned;
    public final boolean muted;
    public final boolean archived;

    /**
     * Short form that leaves the subtitle null.
     */
    public ItemState(String conversationName, String conversationId, boolean pinned, boolean muted, boolean archived) {
        this(conversationName, conversationId, pinned, muted, archived, null);
    }

    public ItemState(String conversationName, String conversationId, boolean pinned, boolean muted, boolean archived, String subtitle) {
        this.title = conversationName;
        this.id = conversationId;
        this.subtitle = subtitle;
        this.pinned = pinned;
        this.muted = muted;
        this.archived = archived;
    }

    @Override
    public boolean equals(Object other) {
        // Only objects of exactly the same class can be equal, so a subclass instance never equals
        // a plain ItemState. Title and subtitle may be null, but the id is compared last with
        // equals and must be non-null.
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ItemState that = (ItemState) other;
            if (this.pinned != that.pinned) {
                return false;
            } else if (this.muted != that.muted) {
                return false;
            } else if (!Objects.equals(this.subtitle, that.subtitle)) {
                return false;
            } else {
                if (!Objects.equals(this.title, that.title)) {
                    return false;
                } else if (this.archived != that.archived) {
                    return false;
                }

                return this.id.equals(that.id);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the id's hash, so a null id throws here too. The subtitle hash is computed
        // first but mixed in after the title; for example, id hash 7 with pinned set gives 7*31+1
        // = 218 before the muted flag is added.
        int result = this.id.hashCode();
        int titleIdx = ObjectUtils.nullSafeHashCode(this.subtitle);
        result = 31 * result + (this.pinned ? 1 : 0);
        result = 31 * result + (this.muted ? 1 : 0);
        result = 31 * result + Objects.hashCode(this.title);
        result = 31 * result + titleIdx;
        result = 31 * result + (this.archived ? 1 : 0);
        return result;
    }
}
