/*
 * Read-only iterator over the set held by a StringSetWrapper: hasNext and next go to that set's
 * own iterator, each element is cast to String, and remove is refused.
 */
package unnamed;

import java.util.Iterator;

final class StringSetIterator implements Iterator {
  final StringSetWrapper source;
  final Iterator delegate;

  StringSetIterator(StringSetWrapper source) {
    this.source = source;
    delegate = source.set.iterator();
  }

  public final boolean hasNext() {
    return delegate.hasNext();
  }

  public final Object next() {
    // The cast throws ClassCastException if the set holds an element that is not a String.
    return (String)delegate.next();
  }

  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
