/*
 * Chooses a ConversationState by entity type: auto-play media whose resolved tweet has a source id
 * gets a TimedEventTracker, other auto-play media get a plain state, and anything else gets
 * DEFAULT.
 */
package unnamed;

public class ConversationStateFactory implements ConversationState.Factory {
   @Override
   public ConversationState create(TopicsEntity entity, FilterBuilder builder) {
      if (entity instanceof AutoPlayMediaItem) {
         if (AutoPlayMediaItem.resolveTweet((AutoPlayMediaItem)ObjectUtils.nonNull(entity)).hasSourceId()) {
            return new TimedEventTracker(builder);
         }

         return new PlainConversationState(builder);
      }

      return ConversationState.DEFAULT;
   }
}
