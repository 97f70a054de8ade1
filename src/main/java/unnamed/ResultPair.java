/*
 * Pairs two BoundedRange values, with equality and hashing over both.
 */
package unnamed;

public class ResultPair extends TopicsItem {
    public final BoundedRange first;
    public final BoundedRange second;

    public ResultPair(BoundedRange first, BoundedRange second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Requires the exact same runtime class, so instances of different subclasses are never equal
     * even when their ranges match.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that != null && this.getClass() == that.getClass()) {
            ResultPair other = (ResultPair) that;
            return ObjectUtils.equals(this.first, other.first) && ObjectUtils.equals(this.second, other.second);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return ObjectUtils.hash(this.first, this.second);
    }
}
