package unnamed;

public final class ConfigProvider6 {
   /**
    * Returns ConfigGraphProvider's graph unchanged, without a Preconditions.checkNotNull wrap.
    */
   public static Graph getConfig() {
      return ConfigGraphProvider.provideGraph();
   }
}
