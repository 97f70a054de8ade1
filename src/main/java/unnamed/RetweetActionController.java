/*
 * Acts once on a pending like or retweet intent for a tweet. A like may pass through a nudge check
 * and a confirmation dialog before a favourite request is dispatched, while a retweet opens a
 * retweet sheet whose listener logs analytics. The handled flag blocks repeats and survives
 * recreation through the registered BundleCallback. Nudge subscriptions sit in a
 * CompositeDisposable that is cleared when the lifecycle completable completes.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;

public class RetweetActionController {
    private final androidx.fragment.app.FragmentActivity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once an intent has been acted on or the like dialog is dismissed; while it is true,
     * showRetweetDialog returns at once.
     */
    private boolean handled = false;
    private final InterventionHandler interventionHandler;
    private final RequestDispatcher favoriteClient;
    private final TweetAnalytics analytics;
    private final CompletableAction lifecycle;
    private final TweetDetailActivity2Args retweetPolicy;
    private final UserIdentifier userIdentifier;

    public RetweetActionController(
                                    final androidx.fragment.app.FragmentActivity activity,
                                   final StateNotifier stateNotifier,
                                   final TweetDetailActivity2Args retweetDataSource,
                                   final UserIdentifier currentUser,
                                   final RequestDispatcher nativeTweetRepoInitializer,
                                   final TweetAnalytics analytics,
                                   final CompletableAction lifecycle,
                                   final InterventionHandler interventionHandler
    ) {
        this.activity = activity;


        this.retweetPolicy = retweetDataSource;
        this.userIdentifier = currentUser;
        this.favoriteClient = nativeTweetRepoInitializer;
        this.analytics = analytics;
        this.lifecycle = lifecycle;
        this.interventionHandler = interventionHandler;

        // Persisting handled keeps a recreated screen from acting a second time; a missing key
        // restores false.
        stateNotifier.register(new BundleCallback() {
            @Override
            public void save(Bundle bundle) {
                bundle.putBoolean("saved_state_user_intent", handled);
            }

            @Override
            public void restore(Bundle bundle) {
                handled = bundle.getBoolean("saved_state_user_intent", false);
            }
        });
        lifecycle.onCompleteRun(() -> disposeAll());
    }

    private void disposeAll() throws Exception {
        disposables.clear();
    }

    private void onLikeConfirmed(Tweet2 tweet, DialogInterface dialogInterface, int n) {
        likeTweet(tweet);
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        handled = true;
    }

    private void onInterventionResult(Tweet2 tweet, NudgeResult nudgeResult) throws Exception {
        // A result equal to ConfigDefaults3's default config goes straight to the like
        // confirmation. Any other result goes to interventionHandler with the scribe item, or null
        // when there is no scribe association.
        if (ConfigDefaults3.getDefaultConfig().equals(nudgeResult)) {
            showLikeConfirm(tweet);
        } else {
            final ScribeAssociation2 scribeItem = retweetPolicy.getScribeAssociation();
            interventionHandler.handle(tweet, nudgeResult, activity.getSupportFragmentManager(), (scribeItem != null) ? scribeItem.toScribeItem() : null, null);
        }
    }

    private void likeTweet(final Tweet2 tweet2) {
        // The request carries UserIdentifier.getCurrent(), the tweet's id, creation time and
        // social context, and a "favorite" event is logged after dispatch.
        favoriteClient.dispatch(new FavoriteRequest(activity, UserIdentifier.getCurrent(), tweet2.getTweetId(), tweet2.getCreatedAtMillis()).setSocialContext(tweet2.socialContext).setHasSocialInfo(tweet2.hasSocialInfo()));
        logEvent(tweet2, "favorite");
    }

    private void logEvent(final Tweet2 tweet2, final String s) {
            analytics.log(tweet2, "", s);
    }

    private void showLikeConfirm(final Tweet2 tweet2) {

            // Only the positive button likes the tweet. Any dismissal sets handled.
            final Dialog create = new RoundedDialogBuilder(activity).title(PositiveLabelRes.likeConfirmTitle).message(ResourceIds73.likeConfirmMessage).setPositiveButton(PositiveLabelRes.like, (dialogInterface, n) -> onLikeConfirmed(tweet2,dialogInterface,n)).setNegativeButton(CommonStrings.cancel, null).create();
            create.setOnDismissListener((dialogInterface) -> onDialogDismissed(dialogInterface));
            create.show();

    }

    private void maybeShowIntervention(final Tweet2 tweet2) {
        if (FeatureSwitches.get().isEnabled("soft_interventions_like_nudge_enabled")) {
            // With the switch on, the confirmation waits for the nudge result on the main-thread
            // scheduler, and its subscription is kept for clearing with the lifecycle.
            disposables.add(NudgeResults.observeLikeNudge(activity.getResources(), tweet2, Schedulers2.mainThread(), null).X((nudgeResult) -> onInterventionResult(tweet2, nudgeResult)));
        } else {
            showLikeConfirm(tweet2);
        }
    }

    private void showRetweetSheet(final Fragment fragment, final Tweet2 tweet2) {
        final RetweetSheet retweetSheet = new RetweetSheet.Builder(activity, lifecycle, tweet2).setRequestCode(123).setListener(dialogListener).setFragment(fragment).build();
            final ScribeAssociation2 scribeAssociation = retweetPolicy.getScribeAssociation();
        retweetSheet.show((scribeAssociation != null) ? scribeAssociation.toScribeItem() : null, null, null);
    }

    public void showRetweetDialog(final Fragment fragment, final Tweet2 tweet2) {
        if (handled) {
            return;
        }
        // handled is set whenever the intent matches, even if nothing is shown because the tweet
        // is already favorited or sensitive. With neither intent it stays false.
        if (retweetPolicy.isUserIntentLike()) {
            if (!tweet2.isFavorited()) {
                maybeShowIntervention(tweet2);
            }
            handled = true;
        } else if (retweetPolicy.isUserIntentRetweet()) {
            if (!tweet2.isSensitive()) {
                showRetweetSheet(fragment, tweet2);
            }
            handled = true;
        }
    }

    private final TimelineActionListener dialogListener = new TimelineActionListener() {
        @Override
        public void onActionChanged(final Tweet2 tweet2, final boolean b) {
            Analytics.log(new ClientEventLog().setEventName("tweet::retweet_dialog::dismiss"));
        }

        @Override
        public void onActionWithIdChanged(final long n, final Tweet2 tweet2, final boolean b) {
            // A matching raw id logs "self_quote" first; "quote" is always logged.
            if (tweet2.getRawId() == n) {
                logEvent(tweet2, "self_quote");
            }
            logEvent(tweet2, "quote");
        }

        @Override
        public void onItemDeleted(final long n, final Tweet2 tweet2, final boolean b) {
            boolean hasId = userIdentifier.hasId(tweet2.getRawId());
            // True clears the sensitive flag and logs "unretweet"; false sets it and logs
            // "retweet". The "self_" variant comes first when userIdentifier has the raw id.
            if (b) {
                tweet2.setSensitive(false);
                if (hasId) {
                    logEvent(tweet2, "self_unretweet");
                }
                logEvent(tweet2, "unretweet");
            } else {
                tweet2.setSensitive(true);
                if (hasId) {
                    logEvent(tweet2, "self_retweet");
                }
                logEvent(tweet2, "retweet");
            }
        }

        @Override
        public void onPreviewChanged(final Tweet2 tweet2, final boolean b) {
            Analytics.log(new ClientEventLog().setEventName("tweet::retweet_dialog::impression"));
        }

        @Override
        public void onStatusChanged(final long n, final boolean b, final boolean b2, final boolean b3) {
        }
    };
}
