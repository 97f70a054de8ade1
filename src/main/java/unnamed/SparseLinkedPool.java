/*
 * Pools values under int keys: each key holds a queue of values, and the keys are chained in a
 * doubly linked list ordered by last use, with the most recent at the head and the least recent at
 * the tail. put appends to a key's queue and take removes its oldest value, and both move the key
 * to the head. takeLast removes the newest value of the least recently used key. Empty keys are
 * dropped only by takeLast. Example: put(1,a), put(2,b), put(1,c) leaves the order 1,2; takeLast
 * returns b and drops key 2, then returns c.
 */
package unnamed;

import android.util.SparseArray;

import java.util.LinkedList;

public class SparseLinkedPool<T> {
    protected final SparseArray<LinkedEntry<T>> entries = new SparseArray();
    /**
     * head and tail are both null when no key is linked.
     */
    LinkedEntry<T> head;
    LinkedEntry<T> tail;

    private void removeIfEmpty(LinkedEntry<T> entry) {
        if (entry != null && entry.values.isEmpty()) {
            unlink(entry);
            this.entries.remove(entry.key);
        }
    }

    /**
     * Unlinks first so the entry is never listed twice; with an empty chain it becomes both head
     * and tail.
     */
    private void moveToFront(LinkedEntry<T> entry) {
        if (this.head != entry) {
            unlink(entry);
            LinkedEntry linkedEntry = this.head;
            if (linkedEntry == null) {
                this.head = entry;
                this.tail = entry;
                return;
            }
            entry.next = linkedEntry;
            linkedEntry.prev = entry;
            this.head = entry;
        }
    }

    /**
     * Rejoins the neighbours, moves head or tail if needed, then clears the entry's own links so
     * it can be relinked.
     */
    private synchronized void unlink(LinkedEntry<T> entry) {
        LinkedEntry<T> linkedEntry = entry.prev;
        LinkedEntry<T> next2 = entry.next;
        if (linkedEntry != null) {
            linkedEntry.next = next2;
        }
        if (next2 != null) {
            next2.prev = linkedEntry;
        }
        entry.prev = null;
        entry.next = null;
        if (entry == this.head) {
            this.head = next2;
        }
        if (entry == this.tail) {
            this.tail = linkedEntry;
        }
    }

    /**
     * Returns null for an unknown key and also for a key whose queue is empty; an existing key
     * moves to the head either way.
     */
    public synchronized T take(int id) {
        LinkedEntry entry = this.entries.get(id);
        if (entry == null) {
            return null;
        }
        Object first = entry.values.pollFirst();
        moveToFront(entry);
        return (T) first;
    }

    public synchronized void put(int id, T value) {
        LinkedEntry entry = this.entries.get(id);
        if (entry == null) {
            LinkedEntry newEntry = new LinkedEntry(null, id, new LinkedList(), null);
            entry = newEntry;
            this.entries.put(id, newEntry);
        }
        entry.values.addLast(value);
        moveToFront(entry);
    }

    /**
     * Discards empty tail entries until one holds a value, so keys emptied by take are cleaned up
     * here.
     */
    public synchronized T takeLast() {
        LinkedEntry linkedEntry = this.tail;
        while (linkedEntry != null && linkedEntry.values.isEmpty()) {
            removeIfEmpty(linkedEntry);
            linkedEntry = this.tail;
        }
        if (linkedEntry == null) {
            return null;
        }
        Object last = linkedEntry.values.pollLast();
        removeIfEmpty(linkedEntry);
        return (T) last;
    }

    static class LinkedEntry<I> {
        int key;
        LinkedEntry<I> next;
        LinkedEntry<I> prev;
        LinkedList<I> values;

        private LinkedEntry(LinkedEntry<I> prev, int key, LinkedList<I> values, LinkedEntry<I> next) {
            this.prev = prev;
            this.key = key;
            this.values = values;
            this.next = next;
        }

        public String toString() {
            return "LinkedEntry(key: " + this.key + ")";
        }
    }
}
