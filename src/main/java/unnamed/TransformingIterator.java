/*
 * Wraps an iterator of strings so that each string is converted to a TextEntry lazily, as it is
 * read.
 */
package unnamed;

import java.util.Iterator;

final class TransformingIterator implements Iterator<TextEntry> {
    final Iterator<String> delegate;

    TransformingIterator(Iterator<String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    /**
     * Builds a new TextEntry for each call, so calling next() twice on the same position is
     * impossible and each result is a fresh object. remove() is not overridden, so the Iterator
     * default throws UnsupportedOperationException.
     */
    @Override
    public final TextEntry next() {
        return new TextEntry(delegate.next());

    }
}
