package unnamed;

public final class ProviderAccess {
	/**
	 * Returns the module's graph directly, without the Preconditions.checkNotNullFromProvides step the other providers use.
	 */
	public static Graph provide() {
		return GraphModule.graph();
	}
}
