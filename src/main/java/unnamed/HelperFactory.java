package unnamed;

public final class HelperFactory implements Provider3<SensitiveMediaState> {
  
   public static SensitiveMediaState provide(MediaStateHelper helper, MediaStatePair pair) {
      // Each call asks the factory again; this class caches nothing.
      return ProviderUtils.checkNotNull(WuzServiceFactory.provideSensitiveMediaState(helper, pair));
   }
}
