/*
 * Receiver for six media playback events: completed, error, paused, progress, started and stopped.
 * Each method takes its own destination type and the component type. All but onPlayError also take
 * a click origin, and the trailing strings and the card, topic, action and presentation data vary
 * per event.
 */
package unnamed;

public interface MediaEventHandler {
   void onPlayCompleted(DockedMediaDestination destination, ComponentType componenttype, TopicsEntity topicsentity, ActionEntity actionentity, CardData carddata, UnifiedCardClick.Origin origin, String s);

   void onPlayError(TweetComposerDestination tweetcomposerdestination, ComponentType componenttype, String s);

   void onPlayPaused(AppStoreDestination appstoredestination, ComponentType componenttype, UnifiedCardClick.Origin origin, String s);

   void onPlayProgress(PlayableDestination playabledestination, ComponentType componenttype, CardData carddata, UnifiedCardClick.Origin origin, String s, PlayerPresentation playerpresentation, String s1);

   void onPlayStarted(AppStoreWithDockedMediaDestination appstorewithdockedmediadestination, ComponentType componenttype, TopicsEntity topicsentity, CardData carddata, UnifiedCardClick.Origin origin, String s);

   void onPlayStopped(BrowserDestination destination, ComponentType componenttype, CardData carddata, UnifiedCardClick.Origin origin, String s);
}
