/*
 * Static helpers: one builds an EventLocationAttachment whose scribe association has the section
 * "dock", and the placeholder mapper ignores its topic and always yields the shared default
 * placeholder.
 */
package unnamed;

public final class DockFactory {
   public static EventLocationAttachment createDockSection() {
      return new EventLocationAttachment((new ScribeAssociation2()).withSection("dock"));
   }

   public static Placeholder defaultPlaceholder(TopicsEntity topic) {
      return SharedObjects.DEFAULT_PLACEHOLDER;
   }

   public static Mapper2<TopicsEntity, Placeholder> placeholderMapper() {
      return topic -> {
         return defaultPlaceholder(topic);
      };
   }
}
