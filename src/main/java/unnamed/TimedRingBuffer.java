package unnamed;

import java.util.Arrays;

/**
 * A synchronized ring buffer implementation with timestamps associated with each entry and methods to retrieve
 * values by time.
 * Each value inserted in the buffer must be associated with the timestamp of its creation.
 */
public final class TimedRingBuffer<V> {

    /**
     * timestamps and values are parallel arrays. Entry i lives at (head + i) % length, and size
     * counts live entries.
     */
    private long[] timestamps;

    private V[] values;

    private int head;

    private int size;

    public TimedRingBuffer() {
        this(10);
    }

    /**
     * capacity must be at least 1. With 0 the modulo in pushEntry throws ArithmeticException; a
     * negative value throws NegativeArraySizeException.
     */
    public TimedRingBuffer(int capacity) {
        this.timestamps = new long[capacity];
        this.values = TimedRingBuffer.newArray(capacity);
    }

    private void pushEntry(long timeStamp, V value) {
        // Slot after the newest entry. For example, length 4, head 3, size 2 gives tail (3 + 2) %
        // 4 = 1.
        int tail = (this.head + this.size) % this.values.length;
        this.timestamps[tail] = timeStamp;
        this.values[tail] = value;
        ++this.size;
    }

    /**
     * Not an age cut. A timestamp equal to or older than the newest entry clears the whole buffer,
     * so timestamps stay strictly increasing.
     */
    private void evictOlderThan(long newTimeStamp) {
        if (this.size > 0) {
            int tail = (this.head + this.size - 1) % this.values.length;
            if (newTimeStamp <= this.timestamps[tail]) {
                this.clear();
            }
        }
    }

    /**
     * Doubles capacity only when full and unrolls the ring so the oldest entry lands at index 0.
     * For example, length 4 with head 2 copies slots 2,3 then 0,1 into slots 0..3 of 8.
     */
    private void grow() {
        if (this.size >= this.values.length) {
            int newCapacity = this.values.length * 2;
            long[] newTimestamps = new long[newCapacity];
            V[] newValues = TimedRingBuffer.newArray(newCapacity);
            int firstPartLength = this.values.length - this.head;
            System.arraycopy(this.timestamps, this.head, newTimestamps, 0, firstPartLength);
            System.arraycopy(this.values, this.head, newValues, 0, firstPartLength);
            if (this.head > 0) {
                System.arraycopy(this.timestamps, 0, newTimestamps, firstPartLength, this.head);
                System.arraycopy(this.values, 0, newValues, firstPartLength, this.head);
            }
            this.timestamps = newTimestamps;
            this.values = newValues;
            this.head = 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static <V> V[] newArray(int size) {
        return (V[])new Object[size];
    }

    private V removeUpTo(long timeStamp, boolean before) {
        // Walks from the oldest entry; entries at or before timeStamp are always removed. With
        // before false, the first later entry is also taken if it is strictly closer. For entries
        // 10,20,30: query 24 returns 20 and keeps 30, while query 27 returns 30.
        long bestTimeDiff = Long.MAX_VALUE;
        V result = null;
        while (this.size > 0) {
            // the difference is negative if the item has a timestamp later than the timeStamp argument
            long timeDiff = timeStamp - this.timestamps[this.head];
            if (timeDiff < 0) {
                // After a later entry is taken, bestTimeDiff is negative, so the next later entry
                // always breaks. At most one later entry is removed.
                if (before || -timeDiff >= bestTimeDiff) {
                    break;
                }
            }
            bestTimeDiff = timeDiff;
            result = this.removeHead();
        }
        return result;
    }

    private V removeHead() {
        Preconditions4.checkState(this.size > 0);
        V result = this.values[this.head];
        // Clears the slot so the buffer no longer references the removed value.
        this.values[this.head] = null;
        this.head = (this.head + 1) % this.values.length;
        --this.size;
        return result;
    }

    /**
     * Put a value in the buffer, associated with a timestamp.
     * If the timestamp is not newer than the one of the last inserted value, the buffer is cleared first.
     * @param newTimeStamp The timestamp associated with the inserted object value
     * @param value The value to insert
     */
    public synchronized void put(long newTimeStamp, V value) {
        // Order matters: clearing before grow avoids doubling a buffer that is about to be
        // emptied.
        this.evictOlderThan(newTimeStamp);
        this.grow();
        this.pushEntry(newTimeStamp, value);
    }

    /**
     * Removes all entries in the buffer.
     */
    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Old timestamps stay in place, but only slots within size are ever read.
        Arrays.fill(this.values, null);
    }

    /**
     * Removes the entries up to the one whose timestamp is closest to the provided time and returns that one,
     * which may be later than the provided time. Returns null if the buffer is empty.
     * @param timeStampMillis The reference time in milliseconds used to decide the returned element
     * @return The removed value closest to the provided time, or null if none
     */
    public synchronized V getBefore(long timeStampMillis) {
        return this.removeUpTo(timeStampMillis, false);
    }

    /**
     * @return The oldest item in the buffer, removed from it, null if none
     */
    public synchronized V poll() {
        // Null when empty. Otherwise it removes and returns the oldest entry regardless of
        // timestamp.
        return this.size == 0 ? null : this.removeHead();
    }

    /**
     * Removes all items with a timestamp older or equal to the provided timestamp and returns the most recent of them.
     * @param timeStampMillis The reference time in milliseconds used to decide the returned element
     * @return The most recent removed item, with a timestamp older or equal to the provided timestamp,
     * null if none.
     */
    public synchronized V pollBefore(long timeStampMillis) {
        // Never returns an entry later than timeStampMillis.
        return this.removeUpTo(timeStampMillis, true);
    }

    /**
     * @return The number of items in the buffer
     */
    public synchronized int size() {
        return this.size;
    }
}
