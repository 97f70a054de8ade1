/*
 * Generic holder that keeps the one value given at construction and returns it unchanged; no
 * setter exists.
 */
package unnamed;

public final class ValueHolder5<T> {
   private T value;

   public ValueHolder5(T value) {
      this.value = value;
   }

   public final T getValue() {
      return this.value;
   }
}
