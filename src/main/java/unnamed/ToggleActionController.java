/*
 * Binds a ToggleState3 to a toggle button wrapper and sends add or remove account actions when the
 * button is clicked. bind draws the button from the state and installs a click handler capturing
 * that state; on click, the wrapper's current toggle state picks the AccountChangeListener method,
 * the button is redrawn and an optional ToggleListener is told.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.twitter.util.user.UserIdentifier;

public class ToggleActionController implements Binder2<ToggleState3> {
   /**
    * Optional and read on every click, so it may be null.
    */
   private ToggleActionController.ToggleListener listener;
   private final ToggleButtonWrapper presenter;
   private final AccountChangeListener actionHandler;

   public ToggleActionController(ToggleButtonWrapper presenter, AccountChangeListener actionHandler) {
      this.presenter = presenter;
      this.actionHandler = actionHandler;
   }

   /**
    * Hidden only hides the button, leaving toggle and text as they were; visible sets the toggle
    * and shows empty text when on or the follow string when off.
    */
   private void updateState (boolean isHidden, boolean toggledOn) {
      if(isHidden) {
         this.presenter.hide();
      } else {
         this.presenter.show();
         this.presenter.setToggledOn(toggledOn);
         if(toggledOn) {
            this.presenter.setText("");
         } else {
            this.presenter.setTextResId(FollowStrings.follow);
         }
      }

   }

   /**
    * Builds a UserAccountActions for the current user and the shared RequestDispatcher as the
    * handler.
    */
   public static ToggleActionController create (Context context, ToggleButtonWrapper presenter) {
      UserIdentifier currentUser = UserIdentifier.getCurrent();
      RequestDispatcher dispatcher = RequestDispatcher.getInstance();
      UserAccountActions actionHandler = new UserAccountActions(context, currentUser, dispatcher);
      return new ToggleActionController(presenter, actionHandler);
   }

   /**
    * The action is chosen by the wrapper's toggle state at click time: on calls onAccountRemoved,
    * off calls onAccountAdded.
    */
   private void onActionClicked (ToggleState3 toggleState3, boolean isHidden, View view) {
      boolean toggledOn = this.presenter.isToggledOn();
      if(toggledOn) {
         this.actionHandler.onAccountRemoved(toggleState3.getTarget());
      } else {
         this.actionHandler.onAccountAdded(toggleState3.getTarget());
      }

      this.updateState(isHidden, toggledOn);
       ToggleActionController.ToggleListener listener = this.listener;
      if(listener != null) {
         listener.onToggled(toggledOn);
      }
   }

   @Override
   public int getViewType() {
      return 1;
   }

   @Override
   public void bind (ToggleState3 state) {
      boolean isHidden = state.isHidden();
      this.updateState(isHidden, state.isToggledOn());
      ToggleButtonWrapper presenter = this.presenter;
      ToggleActionController controller = this;
      // Each bind installs a new handler capturing this state and its hidden flag.
      presenter.setClickListener(view -> {
         controller.onActionClicked(state, isHidden, view);
      });

   }

   public View getActionView() {
      return this.presenter.getView();
   }

   public void setListener(ToggleActionController.ToggleListener listener) {
      this.listener = listener;
   }

   public interface ToggleListener {
      void onToggled(boolean toggledOn);
   }
}
