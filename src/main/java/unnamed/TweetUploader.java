/*
 * Runs a tweet upload as a chain of phases taken in the declaration order of UploadPhase, and
 * holds wake and Wi-Fi locks while phases that need them run. createUploadChain starts
 * executePhase. For each phase, executePhase resolves the phase to run, updates the locks, starts
 * that phase's task and attaches callbacks. On success, the callback runs the next phase; after
 * the last phase it releases the locks and completes. Lock state is two sets of per-request keys,
 * and a lock is enabled while its set is non-empty and its feature switch is on. Errors and
 * cancellations are turned into TweetUploadException subclasses before they reach the listener.
 */
package unnamed;

import com.twitter.api.upload.request.MediaUploadRejectionException;
import com.twitter.tweetuploader.AbstractTweetUploadException;
import com.twitter.tweetuploader.TweetUploadException;
import com.twitter.tweetuploader.TweetUploadRejectionException;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

public class TweetUploader {

    /**
     * 145 seconds, which is 145000 ms. It is compared against the trimmed length of an attachment,
     * endPosition minus startPosition.
     */
    private static final long LONG_VIDEO_THRESHOLD_MS = TimeUnit.SECONDS.toMillis(145L);
    /**
     * 20 minutes in seconds, which is 1200. It is the default for the max lock duration switch,
     * and the constructor converts it to 1200000 ms.
     */
    private static final long DEFAULT_LOCK_DURATION_SECONDS = TimeUnit.MINUTES.toSeconds(20L);
    private final WakeLockManager wakeLock;
    private final WifiLockManager wifiLock;
    /**
     * Keys of the requests whose current phase wants the wake lock. The wifi set below works the
     * same way. Because these are sets, adding a key twice leaves one entry, so each request
     * counts once.
     */
    private final Set<String> wakeLockTweetKeys = new HashSet<String>();
    private final Set<String> wifiLockTweetKeys = new HashSet<String>();


    /**
     * Casts to MediaAttachment, so any other MediaItem3 type throws ClassCastException. Media with
     * no dimensions can still qualify through its duration.
     */
    public static boolean requiresExtendedLock(MediaItem3 media) {
        MediaAttachment mediaAttachment = (MediaAttachment) media;
        boolean exceedsDuration = false;
        // Exceeding either limit is enough. For example, 1920x1080 is true, and 1280x720 is false
        // on resolution alone. A 1280x720 clip trimmed to 150 s is still true, because 150000 >
        // 145000.
        boolean exceedsResolution = mediaAttachment.getDimensions() != null && (mediaAttachment.getDimensions().getWidth() > 1280 || mediaAttachment.getDimensions().getHeight() > 720);
        if (mediaAttachment.endPosition - mediaAttachment.startPosition > LONG_VIDEO_THRESHOLD_MS) {
            exceedsDuration = true;
        }
        return exceedsResolution || exceedsDuration;
    }

    /**
     * Returns false for null, so callers can pass the result of getVideoMedia without a null
     * check.
     */
    public static boolean isVideoMedia(MediaItem3 media) {
        if (media != null && media.getMediaType() == FileType.VIDEO) {
            return true;
        }
        return false;
    }

    /**
     * Both locks are marked as requested here, but they are only switched on and off later through
     * setEnabled in updateLocks.
     */
    TweetUploader(WakeLockFactory wakeLockFactory, WifiLockFactory wifiLockFactory) {
        this.wakeLock = wakeLockFactory.create("TweetUploader:WakeLock", "TweetUploader");
        this.wakeLock.setRequested(true);
        this.wifiLock = wifiLockFactory.create("TweetUploader:WifiLock", "TweetUploader");
        this.wifiLock.setRequested(true);

        // The timeout switch is read once per uploader. A value of 0 or less leaves the locks
        // without a timeout set. The default gives 20 minutes, which is 1200000 ms.
        long toMillis = TimeUnit.SECONDS.toMillis(FeatureSwitches.get().getLong("android_tweet_uploader_max_lock_duration", DEFAULT_LOCK_DURATION_SECONDS));
        if (toMillis > 0) {
            this.wakeLock.setTimeout(toMillis);
            this.wifiLock.setTimeout(toMillis);
        }
    }

    /**
     * Builds the completion lazily: the first phase is executed when the completion's callback is
     * invoked. The cancel and error hooks release this request's locks, so a failed or cancelled
     * upload does not keep the device locked.
     */
    AsyncCompletion createUploadChain(AudioSpaceState request, UploadPhase uploadPhase) {
        return AsyncCompletion.create(callback -> uploadPhase(request, uploadPhase, callback))
                .doOnCancel(() -> onUploadCancel(request))
                .doOnError(th -> onUploadError(request, th));

    }

    private void onUploadCancel(AudioSpaceState request) throws Exception {
        releaseLocks(request);
    }

    private void onUploadError(AudioSpaceState request, Throwable th) throws Exception {
        releaseLocks(request);
    }


    private void uploadPhase(AudioSpaceState request, UploadPhase uploadPhase, CompletionListener2 callback) throws Exception {
        executePhase(request, uploadPhase, callback);
    }

    /**
     * Finds the phase that will actually run, which may differ from the one asked for. It reports
     * that phase to the request's phase listener and stores the updated request in the user's
     * upload registry before returning. The result can throw TweetUploadException through
     * findNextPhase.
     */
    static UploadPhase resolvePhase(AudioSpaceState request, UploadPhase uploadPhase) throws TweetUploadException {
        Assertions.checkThread();
        UploadPhase findNextPhase = findNextPhase(request, uploadPhase);
        request.getPhaseListener().onPhaseChanged(findNextPhase);
        UploadRegistry.forUser(request.getUserIdentifier()).update(request);
        return findNextPhase;
    }

    /**
     * Single step of the chain. Locks are set for the resolved phase before its task starts, so
     * the phase's lock needs are in place while it runs. Callbacks are attached to the operation
     * after setActiveTask records it on the request.
     */
    private void executePhase(AudioSpaceState request, UploadPhase uploadPhase, CompletionListener2 callback) throws TweetUploadException {
        Assertions.checkThread();
        UploadPhase resolvePhase = resolvePhase(request, uploadPhase);
        acquireLocks(request, resolvePhase);
        UploadTask task = resolvePhase.createUploadTask();
        UploadOperation operation = task.start(request, request.getContext());
        request.setActiveTask(task, operation);
        operation.setErrorCallback(new ErrorCallback(request, callback));
        operation.setCancelCallback(new CancelCallback(request, callback));
        operation.setSuccessCallback(new AdvancePhaseCallback(request, resolvePhase, callback));
    }

    /**
     * Removes this request's key from both sets and then recomputes the locks, so other uploads
     * still in progress keep them held.
     */
    void releaseLocks(AudioSpaceState request) {
        String key = buildTweetKey(request);
        wakeLockTweetKeys.remove(key);
        wifiLockTweetKeys.remove(key);
        updateLocks();
    }

    /**
     * Recomputes both lock sets for this request from the new phase's flags. Keys are removed as
     * well as added, so moving from a phase with flags 3 to one with flags 0 drops the request
     * from both sets.
     */
    void acquireLocks(AudioSpaceState request, UploadPhase uploadPhase) {
        boolean lockAllowed;
        String key = buildTweetKey(request);
        int lockFlags = uploadPhase.getLockFlags();
        // If the enhanced-only switch is off, every request may lock. If it is on, only a request
        // with at least one video needing the extended lock may. For example, with the switch on
        // and a single 30 s 720p video, no lock is taken.
        if (!FeatureSwitches.get().getBoolean("android_tweet_uploader_lock_enhanced_tweets_only_enabled", false) || hasVideoMatchingFilters(request)) {
            lockAllowed = true;
        } else {
            lockAllowed = false;
        }
        // Bit 1 asks for the wake lock and bit 2 for the Wi-Fi lock. Flags 3 add the key to both
        // sets, and flags 1 add it to the wake set only.
        if (lockAllowed && (lockFlags & 1) == 1) {
            this.wakeLockTweetKeys.add(key);
        } else {
            this.wakeLockTweetKeys.remove(key);
        }
        if (lockAllowed && (lockFlags & 2) == 2) {
            this.wifiLockTweetKeys.add(key);
        } else {
            this.wifiLockTweetKeys.remove(key);
        }
        updateLocks();
    }

    /**
     * Combines the owner's string id and the request id, for example owner 42 with request 7 gives
     * "42/7". Both lock sets and releaseLocks use this key.
     */
    private static String buildTweetKey(AudioSpaceState request) {
        return request.getOwner().getStringId() + "/" + request.getId();
    }

    /**
     * Maps each attachment to the media at index 2 of its media set, keeps the entries that are
     * video, then keeps those needing the extended lock. It returns true if any remain. Null media
     * is dropped by the video filter.
     */
    private static boolean hasVideoMatchingFilters(AudioSpaceState request) {
        return !CollectionUtils.filter(
                CollectionUtils.filter(
                        CollectionUtils.map(request.getAttachments(), entry -> getVideoMedia((AttachmentEntry) entry)),
                        media -> isVideoMedia((MediaItem3) media)),
                media -> requiresExtendedLock((MediaItem3) media)).isEmpty();
    }


    /**
     * Each lock is enabled only while its key set is non-empty and its feature switch is on. With
     * the wake lock switch off, the wake lock stays disabled even while uploads are pending.
     */
    private void updateLocks() {
        boolean wakeLockEnabled;
        if (!this.wakeLockTweetKeys.isEmpty() && FeatureSwitches.get().isEnabled("android_tweet_uploader_wake_lock_enabled")) {
            wakeLockEnabled = true;
        } else {
            wakeLockEnabled = false;
        }
        this.wakeLock.setEnabled(wakeLockEnabled);
        boolean wifiLockEnabled = !this.wifiLockTweetKeys.isEmpty() && FeatureSwitches.get().isEnabled("android_tweet_uploader_wifi_lock_enabled");
        this.wifiLock.setEnabled(wifiLockEnabled);
    }

    /**
     * Turns a null from fetchResult into a TweetUploadException, so callers always get a phase or
     * an exception.
     */
    static UploadPhase findNextPhase(AudioSpaceState request, UploadPhase uploadPhase) throws TweetUploadException {
        UploadPhase fetchResult = fetchResult(request, uploadPhase);
        if (fetchResult != null) {
            return fetchResult;
        }
        throw new TweetUploadException(request, "Could not find a valid tweet upload phase");
    }

    static boolean shouldProceed(AudioSpaceState request) {
        return shouldProceedWithVideo(request);
    }

    /**
     * Scans the phases in order up to the requested one. If every earlier phase is skippable, the
     * requested phase is returned. At the first earlier phase that cannot be skipped, one phase
     * reset is consumed, and the search walks back from that phase to the latest one that can
     * start. For example, asking for MediaUpload when MediaPreparation is not skippable returns
     * MediaPreparation if it can start, and otherwise ToxicityAnalysis.
     */
    private static UploadPhase fetchResult(AudioSpaceState request, UploadPhase uploadPhase) throws TweetUploadException {
        UploadPhase[] values = UploadPhase.values();
        for (UploadPhase uploadPhase2 : values) {
            if (uploadPhase2 == uploadPhase) {
                return uploadPhase;
            }
            if (!uploadPhase2.isSkippable(request)) {
                // Throws when consumePhaseReset returns zero or less, so the number of resets
                // limits how often an upload can be sent back to an earlier phase.
                if (request.consumePhaseReset() <= 0) {
                    throw new TweetUploadException(request, "Limit of tweet upload phase resets exceeded");
                }
                // walk back to the latest phase that is able to start
                for (int ordinal = uploadPhase2.ordinal(); ordinal >= 0; ordinal--) {
                    // At worst the walk reaches index 0, ToxicityAnalysis, whose canStart always
                    // returns true.
                    UploadPhase uploadPhase3 = values[ordinal];
                    if (uploadPhase3.canStart(request)) {
                        return uploadPhase3;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Decides whether an upload rejected for media may go on. It returns true unless there is
     * exactly one attachment, the request has a rejection, and that attachment's media is a video
     * marked sensitive. In that single case it removes the attachment from the request and returns
     * false.
     */
    private static boolean shouldProceedWithVideo(AudioSpaceState request) {
        if (request.getAttachments().size() != 1 || request.getRejection() == null) {
            return true;
        }
        AttachmentEntry entry = (AttachmentEntry) request.getAttachments().get(0);
        MediaItem3 videoMedia = getVideoMedia(entry);
        if (!isVideoMedia(videoMedia)) {
            return true;
        }
        if (!((MediaAttachment) videoMedia).isSensitive()) {
            return true;
        }
        // Mutates the request: the sensitive video attachment is dropped by its key.
        request.excludeAttachment(entry.getKey());
        return false;
    }

    /**
     * Reads the media at index 2 of the entry's media set. The callers shown pass the result to
     * isVideoMedia first, which handles null.
     */
    private static MediaItem3 getVideoMedia(AttachmentEntry element) {
        return element.getMediaSet().getMedia(2);
    }

    /**
     * Makes sure the listener only ever receives an AbstractTweetUploadException. Existing ones
     * pass through unchanged, media rejections become TweetUploadRejectionException, and anything
     * else is wrapped in TweetUploadException.
     */
    private static class ErrorCallback extends PhaseCallback<Exception> {
        ErrorCallback(AudioSpaceState request, CompletionListener2 callback) {
            super(request, callback);
        }

        @Override
        public void onPhaseResult(Exception exc) {
            AbstractTweetUploadException tweetUploadException;
            AudioSpaceState request = getRequest();
            if (exc instanceof AbstractTweetUploadException) {
                tweetUploadException = (AbstractTweetUploadException) exc;
            } else if (exc instanceof MediaUploadRejectionException) {
                // shouldProceed may remove the request's attachment as a side effect while it
                // computes the flag passed here.
                tweetUploadException = new TweetUploadRejectionException(request, exc.getMessage(), TweetUploader.shouldProceed(request));
            } else {
                tweetUploadException = new TweetUploadException(request, exc);
            }
            getCallback().onError(tweetUploadException);
        }
    }

    /**
     * Reports a cancelled phase to the listener as an error carrying a CancellationException.
     */
    private static class CancelCallback extends PhaseCallback<Void> {
        CancelCallback(AudioSpaceState request, CompletionListener2 callback) {
            super(request, callback);
        }

        @Override
        public void onPhaseResult(Void result) {
            getCallback().onError(new CancellationException());
        }
    }

    /**
     * Non-static because it calls this uploader's releaseLocks and executePhase. It takes the raw
     * PhaseCallback type, so the success result arrives as an Object and is ignored.
     */
    private class AdvancePhaseCallback extends PhaseCallback {
        private final UploadPhase phase;

        AdvancePhaseCallback(AudioSpaceState request, UploadPhase phase, CompletionListener2 callback) {
            super(request, callback);
            this.phase = phase;
        }

        @Override
        public void onPhaseResult(Object obj) {
            UploadPhase[] values = UploadPhase.values();
            // The next phase is chosen by ordinal plus one. After UpdateVoiceInfo, the last
            // constant, the locks are released and the chain completes. Reordering the enum
            // constants changes the upload order.
            if (phase.ordinal() >= values.length - 1) {
                releaseLocks(getRequest());
                getCallback().onComplete();
                return;
            }
            UploadPhase uploadPhase = values[phase.ordinal() + 1];
            try {
                // The next phase may still resolve to a different one through fetchResult. Any
                // TweetUploadException from resolving it goes to the listener instead of being
                // thrown.
                runUploadPhase(TweetUploader.this, getRequest(), uploadPhase, getCallback());
            } catch (TweetUploadException e) {
                getCallback().onError(e);
            }
        }
    }

    /**
     * Shared base for the three operation callbacks. It keeps the request and the listener, and
     * hands each result to the subclass's onPhaseResult through TaskRunner.run rather than
     * handling it inline.
     */
    private static abstract class PhaseCallback<T> implements Callback4<T> {
        private final CompletionListener2 callback;
        private final AudioSpaceState request;

        protected PhaseCallback(AudioSpaceState request, CompletionListener2 callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onResult(final T result) {
            // Success results reach executePhase through this call, and executePhase starts with
            // Assertions.checkThread.
            TaskRunner.run(() -> {
                forwardResult(result);
            });

        }

        private void forwardResult(Object obj) throws Exception {
            onPhaseResult((T) obj);
        }


        public abstract void onPhaseResult(T t);

        public CompletionListener2 getCallback() {
            return this.callback;
        }

        public AudioSpaceState getRequest() {
            return this.request;
        }
    }

    /**
     * Static entry point that lets the inner callback start another phase on a given uploader.
     */
    static void runUploadPhase(TweetUploader tweetUploader, AudioSpaceState request, UploadPhase uploadPhase, CompletionListener2 callback) throws TweetUploadException {
        tweetUploader.executePhase(request, uploadPhase, callback);

    }

    /**
     * Phases in upload order. Each one gives its lock flags, whether it can be skipped or started
     * for a request, and a new task to run it. The ordinals drive both fetchResult and the step
     * from one phase to the next.
     */
    public enum UploadPhase {
        /**
         * Takes no lock, with flags 0. Because canStart always returns true, it is the point that
         * fetchResult's walk-back falls back to.
         */
        ToxicityAnalysis {
            @Override
            public int getLockFlags() {
                return 0;
            }

            @Override
            public UploadTask createUploadTask() {
                return new NudgeUploadInterceptor();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return NudgeUploadInterceptor.isSkipNudge(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return true;
            }
        },
        /**
         * Flags 1 ask only for the wake lock while media is prepared.
         */
        MediaPreparation {
            @Override
            public int getLockFlags() {
                return 1;
            }

            @Override
            public UploadTask createUploadTask() {
                return new MediaPreparationTask();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return MediaPreparationTask.canSkip(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return MediaPreparationTask.canStart(request);
            }
        },
        /**
         * Flags 3 ask for both the wake and Wi-Fi locks. The phases after this one use the same
         * value.
         */
        MediaUpload {
            @Override
            public int getLockFlags() {
                return 3;
            }

            @Override
            public UploadTask createUploadTask() {
                return new MediaUploadTask();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return MediaUploadTask.canSkip(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return MediaUploadTask.canStart(request);
            }
        },
        MediaMetadataUpload {
            @Override
            public int getLockFlags() {
                return 3;
            }

            @Override
            public UploadTask createUploadTask() {
                return new MediaMetadataUploadTask();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return MediaMetadataUploadTask.canSkip(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return MediaMetadataUploadTask.canStart(request);
            }
        },
        PollUpload {
            @Override
            public int getLockFlags() {
                return 3;
            }

            @Override
            public UploadTask createUploadTask() {
                return new PollUploadTask();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return PollUploadTask.canSkip(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return PollUploadTask.canStart(request);
            }
        },
        PostTweet {
            @Override
            public int getLockFlags() {
                return 3;
            }

            @Override
            public UploadTask createUploadTask() {
                return new PostTweetTask();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return PostTweetTask.canSkip(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return PostTweetTask.canStart(request);
            }
        },
        MediaMonetizationMetadataUpload {
            @Override
            public int getLockFlags() {
                return 3;
            }

            @Override
            public UploadTask createUploadTask() {
                return new MediaMonetizationMetadataUploadTask();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return MediaMonetizationMetadataUploadTask.canSkip(request);
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return MediaMonetizationMetadataUploadTask.canStart(request);
            }
        },
        UpdateVoiceInfo {
            @Override
            public int getLockFlags() {
                return 3;
            }

            @Override
            public UploadTask createUploadTask() {
                return new TweetUploadPreprocessor();
            }

            @Override
            public boolean isSkippable(AudioSpaceState request) {
                return TweetUploadPreprocessor.isSupported();
            }

            @Override
            public boolean canStart(AudioSpaceState request) {
                return TweetUploadPreprocessor.canUpload(request);
            }
        };

        public abstract UploadTask createUploadTask();

        public abstract boolean canStart(AudioSpaceState request);

        /**
         * Bit 1 asks for the wake lock and bit 2 for the Wi-Fi lock. acquireLocks reads these
         * bits.
         */
        public abstract int getLockFlags();

        public abstract boolean isSkippable(AudioSpaceState request);
    }
}
