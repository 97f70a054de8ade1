package unnamed;

import dagger.internal.Preconditions;

public final class MessageHighlighterProvider implements Provider3<MessageHighlighter> {
  /**
   * Returns the factory result after passing it through Preconditions.checkNotNull.
   */
  public static MessageHighlighter provide(ObjectBuilder objectBuilder) {
    return Preconditions.checkNotNull(MessageHighlighterFactory.create(objectBuilder));
  }
}
