/*
 * Shows a reply bar with a nudge when the inline composer has focus and the loaded moderation info
 * has state HIDE or MUTE. bind stores the query and then either reuses cached moderation info or
 * loads it from the repository on the main thread. updateVisibility acts only once both the info
 * and the query are present. HIDE routes to the moderation nudge controller and MUTE to the plain
 * nudge controller, and hide tears down whichever one applies. saveState and restoreState carry
 * the info and the shown flag, and subscriptions are disposed when the activity-destroy
 * completable completes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class ReplyBarController implements StatefulPresenter<ParcelableStateHolder> {

    private final TweetModerationNudgeController moderationNudgeController;
    private final TweetNudgeController nudgeController;
    private final View replyBarView;
    private final ReplyModerationRepository repository;

    /**
     * Holds the repository subscriptions started by bind.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UserIdentifier currentUser;
    private final View dismissView;
    private final InlineReplyComposerView settings;
    /**
     * Set to true when updateVisibility shows the bar, and saved and restored together with the
     * moderation info.
     */
    private boolean shown;
    /**
     * Assigned only when the bar is shown. The dismiss view gets its click listener in the same
     * step, so this is set before onDismissClick can run.
     */
    private DismissListener dismissListener;
    private ReplyModerationInfo tweet;
    private Tweet2 query;

    ReplyBarController(
            ActivityArgsIntentFactory activityArgsIntentFactory,
            Activity activity,
            View scribeParent,
            View dismissView,
            LifecycleHandle lifecycle,
            CompletableAction activityDestroyCompletable,
            androidx.fragment.app.FragmentManager fragmentManager,
            UserIdentifier currentUser,
            NudgeScribeReporter scribeReporter,
            BehaviorSubject<ActivityResultEvent> activityResultSubject,
            DataViewFactory dataViewFactory,
            SavedStateDelegate savedStateDelegate,
            SafeActivityStarter safeActivityStarter,
            ReplyModerationRepository repository,
            InlineReplyComposerView settings,
            BehaviorSubject<Boolean> moderationNudgesEnabledSubject,
            TweetPopupController tweetPopupController) {
        NudgeScribeReporter.NudgeSurface nudgeSurface =
                NudgeScribeReporter.NudgeSurface.REPLY_BAR;
        ViewStub replyBarStub = (ViewStub) scribeParent.findViewById(ReplyBarIds.nudgeStub);
        k4s originEnabledSubject = new k4s(moderationNudgesEnabledSubject);
        int placement = NudgeResources.replyBarPlacement;
        CompositeDisposable composite = disposables;
        moderationNudgeController =
                new TweetModerationNudgeController(
                        activityArgsIntentFactory,
                        activity,
                        nudgeSurface,
                        scribeParent,
                        replyBarStub,
                        originEnabledSubject,
                        lifecycle,
                        activityDestroyCompletable,
                        fragmentManager,
                        scribeReporter,
                        activityResultSubject,
                        dataViewFactory,
                        safeActivityStarter,
                        placement);
        NudgePresenter nudgePresenter =
                new NudgePresenter(
                        tweetPopupController, scribeReporter, nudgeSurface, activityDestroyCompletable);
        nudgeController = new TweetNudgeController(nudgePresenter, savedStateDelegate);
        replyBarView = scribeParent.findViewById(ReplyBarIds.replyBar);
        this.currentUser = currentUser;
        this.dismissView = dismissView;
        this.repository = repository;
        this.settings = settings;
        // Ties subscription lifetime to the activity: when the completable completes, every
        // subscription added in bind is disposed.
        activityDestroyCompletable.onCompleteRun(composite::dispose);
    }

    /**
     * Runs on the main thread because of observeOn in bind. Caching the info here lets later bind
     * calls skip the repository.
     */
    private void onTweetLoaded(ReplyModerationInfo tweet) throws Exception {
        this.tweet = tweet;
        updateVisibility();
    }

    private void onDismissClick(View view) {
        dismissListener.onDismiss();
    }

    /**
     * Does nothing unless tweet and query are both set, the state is HIDE or MUTE, and the
     * composer has focus. An unfocused composer leaves the bar as it was.
     */
    private void updateVisibility() {
        if (tweet != null && query != null) {
            ModerationState moderationState = tweet.moderationState;
            if ((moderationState == ModerationState.HIDE) || (moderationState == ModerationState.MUTE)) {
                if (settings.isComposerFocused()) {
                    String tweetId = tweet.tweetId;
                    dismissListener = settings::dismissKeyboard;
                    replyBarView.setVisibility(View.VISIBLE);
                    // The same HIDE test decides the teardown in hide, so each nudge controller is
                    // released or reset to match how it was shown.
                    if (tweet.moderationState == ModerationState.HIDE) {
                        moderationNudgeController.showNudgeForTweet(currentUser, tweetId, query);
                    } else {
                        nudgeController.showNudge(currentUser, tweetId, query);
                    }
                    shown = true;
                    if (dismissView != null) {
                        dismissView.setVisibility(View.VISIBLE);
                        // Resetting alpha to 0 before animating to 1 makes the dismiss view fade
                        // in from fully transparent, even if an earlier fade left it partly
                        // visible.
                        dismissView.setAlpha(0);
                        dismissView.animate().alpha(1);
                        dismissView.setOnClickListener(this::onDismissClick);
                    }
                }
            }
        }
    }


    public ReplyModerationInfo getTweet() {
        return tweet;
    }

    @Override
    public ParcelableStateHolder saveState() {
        return new ParcelableStateHolder(tweet, shown);
    }

    void hide() {
        replyBarView.setVisibility(View.GONE);
        // The moderation controller is released only when the cached state is HIDE. With no info,
        // or with any other state, the plain nudge is reset.
        if (tweet != null && tweet.moderationState == ModerationState.HIDE) {
            moderationNudgeController.release();
        } else {
            nudgeController.reset();
        }
        if (dismissView != null) {
            dismissView.setAlpha(1);
            dismissView
                    .animate()
                    .alpha(0)
                    .setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The view is hidden only if the fade ended fully transparent,
                                    // not if a fade-in has since raised its alpha again.
                                    if (dismissView.getAlpha() == 0) {
                                        dismissView.setVisibility(View.GONE);
                                    }
                                }
                            });
        }
    }

    @Override
    public void restoreState(ParcelableStateHolder incomingState) {
        // Restores the cached info so that the next bind uses it without reloading. The view
        // itself is not updated until bind runs.
        tweet = incomingState.getState();
        shown = incomingState.isEnabled();
    }

    /**
     * With cached info, visibility is recomputed at once for the new query. Otherwise the info is
     * loaded for REPLY_BAR and the current user, and onTweetLoaded applies it. A second bind
     * before that load finishes starts another load.
     */
    void bind(Tweet2 query) {
        this.query = query;
        if (tweet != null) {
            updateVisibility();
        } else {
            disposables.add(
                    repository
                            .loadModeration(
                                    NudgeScribeReporter.NudgeSurface.REPLY_BAR, currentUser, query)
                            .observeOn(Schedulers2.mainThread())
                            .subscribe(this::onTweetLoaded));
        }
    }

    public boolean isShown() {
        return shown;
    }

    interface DismissListener {
        void onDismiss();
    }
}
