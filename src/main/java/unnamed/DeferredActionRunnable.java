/*
 * Runs one of several small deferred tasks: the int type given at construction selects a branch in
 * run, and that branch casts the target to the type it expects. Most branches dispose, reset, stop
 * or complete something on the target. Type 0 sends a one-time referrer report, and type 1
 * prefetches a timeline collection off the main thread. If the type and target don't match, run
 * throws ClassCastException, and any type outside 0 to 11 falls to the default branch.
 */
package unnamed;

import com.twitter.media.ui.image.MediaImageView;
import com.twitter.timeline.newtweetsbanner.BaseNewTweetsBannerPresenter;
import com.twitter.util.user.UserIdentifier;
import com.twitter.voice.docker.VoicePlayerDockViewModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several actions on its target, chosen by the type given at construction.
 */
public final class DeferredActionRunnable implements pk {
    public final int type;
    public final Object target;

    public DeferredActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() throws Exception {
        switch (this.type) {
            case 0: {
                OemReferrerReporter reporter = (OemReferrerReporter) this.target;
                Intrinsics.checkNotNullParameter(reporter, "this$0");
                PreferenceStore prefs = reporter.preferences;
                // The preference flag makes this report one-time: once the flag is true, this
                // branch does nothing.
                boolean hasPreinstallation = prefs.getBoolean("HAS_SENT_ONE_TIME_PREINSTALL", false);
                if (!hasPreinstallation) {
                    // Referrer sources are tried in a fixed order, and only the first one with a
                    // non-null referrer is reported. Sources after a match are not queried. Events
                    // are logged under the logged-out user identifier.
                    String samsungReferrer = reporter.samsungReferrer.get().getReferrer();
                    vaf<EventReporter<ClientEvent>> notifier = reporter.eventReporter;
                    if (samsungReferrer != null) {
                        notifier.get().report(UserIdentifier.LOGGED_OUT, new ClientEventLog("external:samsung:oem:referrer:installed"));
                    } else if (reporter.vivoReferrer.get().getReferrer() != null) {
                        notifier.get().report(UserIdentifier.LOGGED_OUT, new ClientEventLog("external:vivo:oem:referrer:installed"));
                    } else if (reporter.oppoReferrer.get().getReferrer() != null) {
                        notifier.get().report(UserIdentifier.LOGGED_OUT, new ClientEventLog("external:oppo:oem:referrer:installed"));
                    } else if (reporter.xiaomiReferrer.get().getReferrer() != null) {
                        notifier.get().report(UserIdentifier.LOGGED_OUT, new ClientEventLog("external:xiaomi:oem:referrer:installed"));
                    }
                    // The flag is written even when no source returned a referrer, so later runs
                    // skip the check either way.
                    PreferenceEditors.putBoolean(prefs, "HAS_SENT_ONE_TIME_PREINSTALL", true);
                }
                break;
            }
            case 1: {
                PrefetchableTimelineItemCollectionLoader instance = (PrefetchableTimelineItemCollectionLoader) this.target;
                Intrinsics.checkNotNullParameter(instance, "$instance");
                TraceLog.log("PrefetchableTimelineItemCollectionLoader", "prefetch");
                // This branch must run off the main thread because the source call below runs on
                // the calling thread.
                ThreadChecks.assertNotMainThread();
                {
                    // If the loader is already prefetched, this branch does nothing.
                    if (instance.isPrefetched()) {
                        return;
                    }

                    PrefetchableTimelineItemCollectionLoader.ThreadSafeLoader threadSafeLoader = instance.loader;

                    TraceLog.log(threadSafeLoader.tag, "fetchAndCacheItemCollection");
                    ThreadChecks.assertNotMainThread();

                    j11<ItemCollection<TimelineItem>> subject;
                    // The loading check and the storing of the new subject happen in one
                    // synchronized block on the loader, so no other thread synchronizing on it can
                    // run between them.
                    synchronized (threadSafeLoader) {
                        if (threadSafeLoader.isLoading()) {
                            return;
                        }
                        subject = new j11<>();
                        threadSafeLoader.subject = subject;
                    }

                    // The source runs outside the lock, so callers waiting on the loader are not
                    // held while it loads. A non-null result is emitted to the subject, and then
                    // the subject is completed.
                    ItemCollection<TimelineItem> loadBundle = threadSafeLoader.source.call();
                    if (loadBundle != null) {
                        TraceLog.log(threadSafeLoader.tag, "fetchAndCacheItemCollection#onNext");
                        subject.onNext(loadBundle);
                        subject.onComplete();
                    }
                }
                break;
            }
            case 2: {
                ManagedSubscription subscription = (ManagedSubscription) this.target;
                Intrinsics.checkNotNullParameter(subscription, "this$0");
                subscription.disposables.dispose();
                break;
            }
            case 3: {
                ManagedView managedView = (ManagedView) this.target;
                Intrinsics.checkNotNullParameter(managedView, "this$0");
                managedView.disposables.dispose();
                break;
            }
            case 4: {
                List list = ((CallBatcher) this.target).queue.calls;
                // Each pending call's listener is disabled before the queue is emptied.
                for (PendingCall call : (List<PendingCall>) list) {
                    call.listener.setEnabled(false);
                }
                list.clear();
                break;
            }
            case 5: {
                ManagedController controller = (ManagedController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.disposables.dispose();
                break;
            }
            case 6: {
                DisposableTask task = (DisposableTask) this.target;
                // getClass() is called only to throw a NullPointerException on a null target
                // before the target is passed on.
                task.getClass();
                dbe.a(task);
                break;
            }
            case 7: {
                AudioLevelLogger audioLevelLogger = (AudioLevelLogger) this.target;
                Intrinsics.checkNotNullParameter(audioLevelLogger, "$audioLevelLogger");
                audioLevelLogger.sampler.reset();
                audioLevelLogger.levels.clear();
                break;
            }
            case 8: {
                ((BaseNewTweetsBannerPresenter) this.target).visibilityState.update(false);
                break;
            }
            case 9: {
                PlaybackController playbackController = (PlaybackController) this.target;
                Intrinsics.checkNotNullParameter(playbackController, "this$0");
                playbackController.playbackSession.stop();
                break;
            }
            case 10: {
                MediaImageView imageView = ((TweetForwardPivotBinder) this.target).view.getTweetForwardPivotViewHolder().imageView;
                imageView.setOnImageLoadedListener(null);
                imageView.setImageRequest(null, true);
                break;
            }
            case 11: {
                cc6 subject = (cc6) this.target;
                Intrinsics.checkNotNullParameter(subject, "$subject");
                subject.onComplete();
                break;
            }
            default:
                // Any type not matched above, negative values included, dismisses the voice player
                // dock view model.
                VoicePlayerDockViewModel viewModel = (VoicePlayerDockViewModel) this.target;
                d1f<Object>[] properties = VoicePlayerDockViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.dismiss();
        }
    }
}
