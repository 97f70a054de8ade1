/*
 * Lazily creates one shared InstanceRegistry under the class lock and returns the component it
 * holds for a config. getDefault ignores its argument and uses the config built from
 * "vision-common".
 */
package unnamed;

public final class VisionCommonRegistry {
	private static InstanceRegistry registry;

	public static synchronized VisionComponent getForKey(final VisionConfig config) {
		if(VisionCommonRegistry.registry == null) {
			VisionCommonRegistry.registry = new InstanceRegistry(null);
		}

		return (VisionComponent)VisionCommonRegistry.registry.get(config);
	}

	public static synchronized VisionComponent getDefault(final String s) {
		return getForKey(VisionConfig.create("vision-common").isEnabled());
	}
}
