/*
 * Throws if the previousChatEvents list is null. No other check is made on either argument.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChatEventsValidator {
   public static void validatePreviousChatEvents(ChatMessageListener listener, List previousChatEvents) {
      Intrinsics.checkNotNullParameter(previousChatEvents, "previousChatEvents");
   }
}
