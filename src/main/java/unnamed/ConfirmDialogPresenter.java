/*
 * During construction, builds a non-cancelable confirmation dialog from string resources and shows
 * it over a blank content view. The dialog listener either opens the login prompt for a logged-out
 * current user or flushes the result sink.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class ConfirmDialogPresenter extends SearchActivity2 {
   public ConfirmDialogPresenter(Intent intent, ViewLifecycle2 viewlifecycle, Resources resources, RequestFactory requestfactory, Provider<ToolbarHost> provider, ResultSink resultsink, androidx.fragment.app.FragmentActivity activity, TweetMenuHelper tmenuhelper, TweetComposeListener tweetcomposerequesthelper, LayoutInflater layoutinflater, EventSource<MenuEvent> menuevent, UserIdentifier useridentifier, Graph graph, MediaSourceMixin mediasourcemixin, MediaPlayerMixin mediaplayermixin, MediaPageMixin mediapagemixin, MenuController menucontroller, ShareUtilities shareutilities, Navigator<?> navigator, SearchRequestListener searchrequestlistener) {
      super(intent, viewlifecycle, resources, requestfactory, provider, resultsink, activity, tmenuhelper, tweetcomposerequesthelper, layoutinflater, menuevent, useridentifier, graph, mediasourcemixin, mediaplayermixin, mediapagemixin, menucontroller, shareutilities, navigator, searchrequestlistener);
      // An empty View is passed to setContentViewOnce, so nothing else is shown behind the dialog.
      View view = new View(activity);
      this.setContentViewOnce(view);
      // The title string is kept in s because it also becomes the second argument to
      // DialogFragmentHelper.
      String s = this.getString(ResourceIds73.confirmTitle);
      BaseEntityMap titleText = new BaseEntityMap<>(s, null);
      BaseEntityMap messageText = new BaseEntityMap<>(this.getString(ResourceIds73.confirmMessage), null);
      // Only a title, a message and a positive button are configured, and setCancelable(false) is
      // set, so no negative button is added.
      Builder configbuilder = new PromptDialogConfig.Builder().setTitle(titleText).setMessage(messageText).setPositiveButtonText(this.getString(ResourceIds73.okButton)).setCancelable(false);
      DialogFragmentHelper dialogfragmenthelper = new DialogFragmentHelper(this.getDialogFragmentManager(), s);
      dialogfragmenthelper.setListener(new DialogListenerSet.NoOpDialogListener() {
         @Override
         public void onDialogLayoutChanged(Dialog dialog, int which, int resultCode) {
            // The login check reads the current user when the callback fires, not the
            // useridentifier passed to the constructor.
            if(UserIdentifier.getCurrent().isLoggedOutUser()) {
               LoginPrompt.show(ConfirmDialogPresenter.this.fragmentActivity);
            }
            else {
               resultsink.flush();
            }

         }
      });
      dialogfragmenthelper.show(((DialogSpec.Builder) new DialogSpec.Builder(1).setContent((PromptDialogConfig) configbuilder.build())).create());
   }
}
