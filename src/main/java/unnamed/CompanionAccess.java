/*
 * Exposes the factory held by NotificationIntentFactory's companion through one static accessor.
 */
package unnamed;

public final class CompanionAccess {
   public static NotificationIntentFactory getCompanion() {
      return NotificationIntentFactory.Companion.getFactory();
   }

   static {
      // Reading Companion here makes NotificationIntentFactory initialize along with this class.
      NotificationIntentFactory.Companion companion = NotificationIntentFactory.Companion;
   }
}
