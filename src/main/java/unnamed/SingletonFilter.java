/*
 * Singleton predicate that passes each input, cast to Component, to FilterRules.accepts and
 * returns its verdict.
 */
package unnamed;

public final class SingletonFilter implements Predicate2 {

	public static final SingletonFilter INSTANCE = new SingletonFilter();

	private SingletonFilter() {
	}

	/* (non-Javadoc)
	 * @see unnamed.Predicate2#apply(java.lang.Object)
	 */
	@Override
	public final boolean apply(Object input) {
		// Any input that is not a Component fails this cast with a ClassCastException.
		return FilterRules.accepts((Component) input);
	}

	/* (non-Javadoc)
	 * @see unnamed.Predicate2#wrapped()
	 */
	@Override
	public Predicate2 wrapped() {
		return PredicateHelper.wrap(this);
	}

}
