package unnamed;

/**
 * Builds a ModelQuery builder from arguments of type A.
 */
public interface BindingFactory<A> {
  ModelQuery.ModelQueryBuilder create(A args);
}
