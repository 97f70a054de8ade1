/*
 * Handles an action by launching the share composer for the stored tweet, with an event-location
 * attachment and finish set; the Action argument is not read, and the method always returns false.
 */
package unnamed;

import android.content.Context;

public class ComposeActionHandler implements ActionHandlers.Handler {
   private final Context context;
   private final Tweet2 composeRequest;

   public ComposeActionHandler(Context context, Tweet2 composeRequest) {
      this.context = context;
      this.composeRequest = composeRequest;
   }

   @Override
   public boolean handle(Action action) {
      (new ShareLauncher())
         .withTweet(this.composeRequest)
         .withAttachment(new EventLocationAttachment(new ScribeAssociation2()))
         .withFinish(true)
         .launch(this.context);
      return false;
   }
}
