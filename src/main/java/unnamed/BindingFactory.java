/*
 * Turns an argument of type A into a ModelQuery builder.
 */
package unnamed;

public interface BindingFactory<A> {
  ModelQuery.Builder create(A args);
}
