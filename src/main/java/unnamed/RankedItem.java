/*
 * Abstract value pairing an integer rank with a bitrate option. create returns a
 * PublishLadderEntryImpl, and the natural ordering sorts by rank ascending, with equal ranks
 * comparing as 0.
 */
package unnamed;

public abstract class RankedItem implements Comparable<RankedItem> {
    public abstract BitrateOption getPayload();

    public abstract int getRank();

    RankedItem() {
    }

    public static RankedItem create(int rank, BitrateOption payload) {
        return new PublishLadderEntryImpl(rank, payload);
    }

    @Override
    public int compareTo(RankedItem other) {
        if (getRank() < other.getRank()) {
            return -1;
        }
        if (getRank() == other.getRank()) {
            return 0;
        }
        return 1;
    }
}
