package unnamed;

import android.app.Activity;

import com.twitter.ui.user.UserComponent;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserComponentProvider implements Provider3<UserComponent> {
   public static UserComponent provideUserComponent(Activity activity, androidx.fragment.app.FragmentManager activityfragmentmanager, UserActionConfig useractionconfig, RequestDispatcher requestdispatcher, UserIdentifier useridentifier, Navigator<?> navigator, ScribeAssociation2 scribeassociation) {
      // All seven arguments reach the module in order. The result passes through
      // Preconditions.checkNotNull before it is handed out.
      return Preconditions.checkNotNull(UserComponentModule.provideUserComponent(activity, activityfragmentmanager, useractionconfig, requestdispatcher, useridentifier, navigator, scribeassociation));
   }
}
