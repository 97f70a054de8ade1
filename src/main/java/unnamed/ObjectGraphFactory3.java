package unnamed;

import android.app.Activity;
import android.view.View;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.subjects.BehaviorSubject;

public final class ObjectGraphFactory3 implements Provider3<ReplyBarController> {

  /**
   * Passes every argument straight to the ReplyBarController constructor, in the same order and
   * without null checks. A parameter added to the constructor must be added here at the same
   * position. Unlike the other providers, the result is returned directly, not through
   * Preconditions.checkNotNull.
   */
  public static ReplyBarController create(
          ActivityArgsIntentFactory activityArgsIntentFactory,
          Activity activity,
          View rootView,
          View replyBarView,
          ReplyBarDependencies replyBarDependencies,
          CompletableAction completableAction,
          androidx.fragment.app.FragmentManager fragmentHost,
          UserIdentifier userIdentifier,
          NudgeScribeReporter nudgeScribeReporter,
          BehaviorSubject<dw> resultBehaviorSubject,
          DataViewFactory dataViewFactory,
          SavedStateDelegate savedStateDelegate,
          TextFormatter textFormatter,
          BackStackAdapter backStackAdapter,
          InlineReplyComposerView inlineReplyComposerView,
          BehaviorSubject<Boolean> booleanBehavior,
          TweetPopupController tweetPopupController) {
    ReplyBarController replyBarController = new ReplyBarController(
            activityArgsIntentFactory,
            activity,
            rootView,
            replyBarView,
            replyBarDependencies,
            completableAction,
            fragmentHost,
            userIdentifier,
            nudgeScribeReporter,
            resultBehaviorSubject,
            dataViewFactory,
            savedStateDelegate,
            textFormatter,
            backStackAdapter,
            inlineReplyComposerView,
            booleanBehavior,
            tweetPopupController
    );
    return replyBarController;
  }
}
