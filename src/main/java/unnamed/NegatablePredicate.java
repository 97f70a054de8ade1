package unnamed;

/**
 * A special Predicate2 that can be negated.
 */
public interface NegatablePredicate<T> extends Predicate2<T> {
  /**
   * Implicitly static final. Declared raw, so assigning either one to a typed variable is
   * unchecked.
   */
  NegatablePredicate matchAll = MatchAllPredicate.INSTANCE;

  NegatablePredicate matchNone = MatchNonePredicate.INSTANCE;

  NegatablePredicate<T> negate();

  @Override
  boolean apply(T input);
}
