package unnamed;

public final class MessageHighlighterProvider implements Provider3<MessageHighlighter> {
  /**
   * Returns the factory result after passing it through ProviderUtils3.checkNotNull.
   */
  public static MessageHighlighter provide(ObjectBuilder objectBuilder) {
    return ProviderUtils3.checkNotNull(MessageHighlighterFactory.create(objectBuilder));
  }
}
