/*
 * Orders values by first mapping each through a function, then comparing the mapped results with
 * another ordering. Equality, hashing and the string form are all built from that function and
 * ordering pair.
 */
package unnamed;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class FunctionalOrdering<F, T> extends vcr<F> implements Serializable {
  final Mapper3<F, ? extends T> function;
  final vcr<T> ordering;

  FunctionalOrdering(Mapper3<F, ? extends T> function, vcr<T> ordering) {
    this.function = Guards.checkNotNull(function);
    this.ordering = Guards.checkNotNull(ordering);
  }

  @Override
  public int compare(F left, F right) {
    // For example, with a length function and a natural ordering, comparing "ab" with "c" compares
    // 2 with 1.
    return ordering.compare(function.apply(left), function.apply(right));
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    if (object == this) {
      return true;
    }
    // Two instances with equal functions and equal orderings are equal, whatever their type
    // arguments.
    if (object instanceof FunctionalOrdering) {
      FunctionalOrdering<?, ?> that = (FunctionalOrdering<?, ?>) object;
      return this.function.equals(that.function)
              && this.ordering.equals(that.ordering);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return HashUtils.hash(function, ordering);
  }

  @Override
  public String toString() {
    return ordering + ".onResultOf(" + function + ")";
  }

}
