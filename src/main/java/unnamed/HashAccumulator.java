package unnamed;

import androidx.annotation.RecentlyNonNull;

public class HashAccumulator {

    /**
     * Static and non-final, so the multiplier is shared by every instance.
     */
    static int b = 31;

    /**
     * Example: starting from 1, a(null) gives 31, then c(true) gives 31 * 31 + 1 = 962.
     */
    private int a = 1;

    /**
     * Folds the object's hash code, or 0 for null, into the running hash.
     *
     * @param object  the Object to add a hashCode for
     * @return this
     */
    @RecentlyNonNull
    public HashAccumulator a(final Object object) {
        a = b * a + (object == null ? 0 : object.hashCode());
        return this;
    }

    /**
     * Return the computed <code>hashCode</code>.
     *
     * @return <code>hashCode</code> based on the values appended
     */
    public int b() {
        return a;
    }

    /**
     * Folds a <code>boolean</code>, as 1 or 0, into the running hash.
     *
     * @param value
     *            the boolean to add to the <code>hashCode</code>
     * @return this
     */
    @RecentlyNonNull
    public final HashAccumulator c(boolean value) {
        a = b * a + (value ? 1 : 0);
        return this;
    }

}
