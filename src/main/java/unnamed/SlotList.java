/*
 * A list of slots addressed by index. The constructor reserves index 0 with a null, so the first
 * real add returns 1. A private marker object flags empty slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlotList
{
    private static final Object EMPTY_MARKER;
    private final List<Object> items;
    
    public SlotList() {
        this.items = new ArrayList<Object>();
        this.add(null);
    }
    
    public boolean hasSlot(final int n) {
        return n < this.items.size();
    }
    
    public <T> T getSlot(final int index) {
        return (T)this.items.get(index);
    }
    
    public int indexOf(final Object o) {
        for (int i = 0; i < this.items.size(); ++i) {
            // Compares references, so an equal but different object is not found; -1 means absent.
            if (this.items.get(i) == o) {
                return i;
            }
        }
        return -1;
    }
    
    public boolean isEmpty(final int index) {
        // Matches only slots filled through addEmpty; a null slot such as index 0 does not count
        // as empty.
        return this.items.get(index) == SlotList.EMPTY_MARKER;
    }
    
    public int add(final Object e) {
        this.items.add(e);
        // Returns the new slot's index: the size minus one after the append.
        return this.items.size() - 1;
    }
    
    public void set(final int index, final Object e) {
        // Replaces an existing slot. An index equal to the size appends instead, and an index
        // beyond the size makes add throw IndexOutOfBoundsException.
        if (this.items.size() > index) {
            this.items.remove(index);
        }
        this.items.add(index, e);
    }
    
    public int addEmpty() {
        return this.add(SlotList.EMPTY_MARKER);
    }
    
    static {
        EMPTY_MARKER = new Object();
    }
}
