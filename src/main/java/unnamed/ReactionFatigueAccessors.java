/*
 * Each accessor calls the matching DefaultImpls method with a proxy from ClassRef.createProxy for
 * ReactionFatigueSource. This makes the interface's default values reachable without an
 * implementing instance.
 */
package unnamed;

/**
 * Static accessors for the default implementations of {@link ReactionFatigueSource}.
 */
public final class ReactionFatigueAccessors {

	public static FatigueRecord getHasReactedPreference() {
		return ReactionFatigueSource.DefaultImpls.getHasReactedPreference(ClassRef.createProxy(ReactionFatigueSource.class));
	}

	public static FatigueRecord getReactionsNuxCountPreference() {
		return ReactionFatigueSource.DefaultImpls.getReactionsNuxCountPreference(ClassRef.createProxy(ReactionFatigueSource.class));
	}

	public static LongBooleanMap<Long, Boolean> getReactionCountCache() {
		return ReactionFatigueSource.DefaultImpls.getReactionCountCache(ClassRef.createProxy(ReactionFatigueSource.class));
	}
}
