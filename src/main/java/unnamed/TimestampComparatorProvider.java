/*
 * Provides a comparator that orders entries by timestamp, earliest first.
 */
package unnamed;

public class TimestampComparatorProvider implements ComparatorFactory {
    @Override
    public Comparator2 get() {
        return new Comparator2() {
            @Override
            public int compare(TimestampedItem.Entry o1, TimestampedItem.Entry o2) {
                final long t1 = o1.getTimestamp();
                final long t2 = o2.getTimestamp();

                // Compares rather than subtracts, so widely separated long timestamps cannot
                // overflow into the wrong sign.
                return (t1 < t2) ? -1 : (t2 == t1) ? 0 : 1;
            }
        };
    }
}
