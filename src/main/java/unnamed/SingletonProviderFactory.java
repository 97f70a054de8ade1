/*
 * Provider for ConfigBundle whose single instance is created lazily through the holder class. Each
 * get asks ConfigBundleModule again and throws with a message when that module returns null.
 */
package unnamed;

public final class SingletonProviderFactory implements TypedProvider<ConfigBundle> {
   public static SingletonProviderFactory create() {
      return InstanceHolder.INSTANCE;
   }

   public static ConfigBundle provide() {
      return Checks.requireNonNullMessage(ConfigBundleModule.provideConfigBundle(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ConfigBundle get() {
      return provide();
   }

   private static final class InstanceHolder {
      private static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();
   }
}
