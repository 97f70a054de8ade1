package unnamed;

public final class ChatProvider implements Provider3<ReactionMetadataHolder> {
   /**
    * Returns ChatFactory's holder after passing it through ProviderUtils3.unwrap.
    */
   public static ReactionMetadataHolder provide() {
      return ProviderUtils3.unwrap(ChatFactory.provide());
   }
}
