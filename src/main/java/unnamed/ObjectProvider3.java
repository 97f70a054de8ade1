package unnamed;

public final class ObjectProvider3 implements Provider3<Lazy<Object>> {
	/**
	 * Static factory. The lazy object passes through ProvisionChecks.provide.
	 */
	public static Lazy<Object> create(ObjectArgs objectArgs) {
		return ProvisionChecks.provide(ObjectBindings.provideObject(objectArgs));
	}
}
