/*
 * View delegate that shows a user model, exposes its controller and accepts a click listener.
 */
package unnamed;

import android.view.View;

public interface ItemView extends ViewDelegate {
   ItemController getController();

   TwitterUser getModel();

   void setModel(TwitterUser user);

   void setOnClickListener(View.OnClickListener listener);
}
