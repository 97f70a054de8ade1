/*
 * Adapts a backing iterator by passing each element through transform as next is called, once per
 * call with no caching. hasNext and remove go straight to the backing iterator, so remove deletes
 * the source element behind the last returned value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

abstract class TransformingIterator2<F, T> implements Iterator<T> {

   final Iterator<? extends F> backingIterator;

   TransformingIterator2(Iterator<? extends F> backingIterator) {
      // A null iterator fails here with a NullPointerException rather than on first use.
      this.backingIterator = (Iterator)Objects.requireNonNull(backingIterator);
   }

   // Maps an element of the backing iterator to the element returned by next().
   abstract T transform(F from);

   @Override
   public final boolean hasNext() {
      return this.backingIterator.hasNext();
   }

   @Override
   public final T next() {
      return this.transform(this.backingIterator.next());
   }

   @Override
   public final void remove() {
      this.backingIterator.remove();
   }
}
