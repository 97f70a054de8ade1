/*
 * Immutable value holder for a non-null list of ranked publish ladder entries, with value-based
 * equality.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

final class PublishLadder extends BitrateSelector {
    private final List<RankedItem> publishLadderEntries;

    PublishLadder(List<RankedItem> publishLadderEntries) {
        Objects.requireNonNull(publishLadderEntries, "Null publishLadderEntries");
        this.publishLadderEntries = publishLadderEntries;
    }

    @Override // unnamed.BitrateSelector
    public List<RankedItem> getPublishLadderEntries() {
        return this.publishLadderEntries;
    }

    @Override
    public String toString() {
        return "PublishLadder{publishLadderEntries=" + this.publishLadderEntries + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any BitrateSelector and compares only the entry lists, so an instance
        // of another subclass with equal entries counts as equal.
        if (!(o instanceof BitrateSelector)) {
            return false;
        }
        BitrateSelector that = (BitrateSelector) o;
        return this.publishLadderEntries.equals(that.getPublishLadderEntries());
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 mixes the list hash; equal lists give equal hashes, matching equals.
        return this.publishLadderEntries.hashCode() ^ 1000003;
    }
}
