/*
 * Stores items in a singly linked chain of fixed-size arrays and visits them in insertion order.
 * Each array has chunkSize item slots plus one final slot that holds the next array, so append
 * only writes into the tail array and links a fresh one when that array is full. Both traversal
 * methods start at head, follow the link slot, and treat the first null slot in an array as the
 * end of that array's items.
 */
package unnamed;

class ChunkedQueue<T> {
    private final int chunkSize;
    private final Object[] head;
    private Object[] tail;
    private int tailCount;

    ChunkedQueue(int maxChunkSize) {
        this.chunkSize = maxChunkSize;
        head = new Object[chunkSize + 1];
        tail = head;
    }

    void forEachItem(IntentRelay<? super T> consumer) {
        Object[] chunk = head;
        int maxChunkSize = chunkSize;
        while (chunk != null) {
            for (int index = 0; index < maxChunkSize; index++) {
                Object object = chunk[index];
                if (object == null) break;

                consumer.accept((T) object);
            }
            chunk = (Object[]) chunk[maxChunkSize];
        }
    }

    void append(T newItem) {
        int maxChunkSize = chunkSize;
        int count = tailCount;
        // With chunkSize 2, the third append finds count 2, links a new array into slot 2 of the
        // full one and writes the item at index 0.
        if (count == maxChunkSize) {
            Object[] newChunk = new Object[maxChunkSize + 1];
            tail[maxChunkSize] = newChunk;
            tail = newChunk;
            count = 0;
        }
        tail[count] = newItem;
        tailCount = count + 1;
    }

    // A match ends the scan of the current chunk only; the next chunk is still visited.
    void forEachUntilMatch(MatchPredicate<? super T> matcher) {
        Object[] chunk = head;
        int maxChunkSize = chunkSize;
        while (chunk != null) {
            for (int index = 0; index < maxChunkSize; index++) {
                Object object = chunk[index];
                if (object == null || matcher.test((T) object)) {
                    break;
                }
            }
            chunk = (Object[]) chunk[maxChunkSize];
        }
    }

    public interface MatchPredicate<T> extends Predicate3<T> {
        @Override
        boolean test(T item);
    }
}
