package unnamed;

public final class ChannelPredicateProvider implements Provider3<ViewBinder7<?, ?>> {
   /**
    * Returns the NUX container stub binder built from the given map.
    */
   public static ViewBinder7<?, ?> providePredicate(LongBooleanMap<Long, Boolean> map) {
      return ProviderUtils3.<ViewBinder7<?, ?>>requireProvided(TweetViewBindings.bindTweetViewNuxContainerStub(map));
   }
}
