/*
 * Walks a list in consecutive pages of pageSize elements and returns each page as a subList view.
 * pageIndex counts the pages already returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ListChunkIterator<T> implements Iterator<List<T>> {
    private final List<T> items;
    private final int pageSize;
    private int pageIndex;

    public ListChunkIterator(int pageSize, List<T> items) {
        this.pageSize = pageSize;
        this.items = items;
        this.pageIndex = 0;
    }

    @Override
    public List<T> next() {
        if (this.hasNext()) {
            int start = this.pageSize * this.pageIndex;
            // The last page is clamped to the list size: 7 items with a pageSize of 3 give [0,3),
            // [3,6) and then [6,7).
            int end = Math.min(start + this.pageSize, this.items.size());
            ++this.pageIndex;
            // Sublists are views backed by items, so structural changes to items afterwards
            // invalidate pages already returned.
            return this.items.subList(start, end);
        }
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {
        // Compares the start of the next page with the list size. With a pageSize of 0 and a
        // non-empty list this stays true, and each page is empty.
        if (this.pageSize * this.pageIndex < this.items.size()) return true;
        return false;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
