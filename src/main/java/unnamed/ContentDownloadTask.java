/*
 * Describes one parcelable media download job that fetches content through a DownloadEngine and
 * turns the response into a ContentResult. downloadContent builds an ItemState request, turns a
 * null response, content restrictions or an ended registry record into errors, and otherwise
 * returns the result. applyRetryPolicy resubscribes after errors through RetryHandler. The task
 * can be written to a Parcel and rebuilt from it, so the field order in writeToParcel and the
 * Parcel constructor must match.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.media.av.model.ContentDownloadError;
import com.twitter.media.av.model.LiveContentRestrictedError;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ContentDownloadTask extends BaseMediaTask {
    public static final Parcelable.Creator<ContentDownloadTask> CREATOR = new Parcelable.Creator<ContentDownloadTask>() {
        @Override
        public ContentDownloadTask createFromParcel(Parcel parcel) {
            return new ContentDownloadTask(parcel);
        }

        @Override
        public ContentDownloadTask[] newArray(int size) {
            return new ContentDownloadTask[size];
        }
    };
    private final String sessionKey;
    public final String contentId;
    public final String contextTag;
    public final ParcelableLabeled mediaMetadata;
    public final long byteOffset;
    public final KeyedStateStore contentStore;
    public final boolean isMuted;
    public final String sourceUrl;
    private final BroadcastRegistry contentRegistry;
    private final long retryDelayMs;
    private final boolean isPrefetch;
    private final DownloadEngine downloadEngine;
    /**
     * Starts true in both constructors and is not parcelled, so a task rebuilt from a Parcel sends
     * a pending fetch again.
     */
    private boolean fetchPending;

    static long getRetryDelayMs(ContentDownloadTask task) {
        return task.retryDelayMs;
    }

    /**
     * Fixes the retry delay at 400 ms.
     */
    public ContentDownloadTask(TopicsEntity source, String contentId, String mediaId, ParcelableLabeled mediaMetadata, DownloadEngine downloadEngine, long byteOffset, KeyedStateStore contentStore, boolean isPrefetch, boolean isMuted, BroadcastRegistry contentRegistry, String contextTag) {
        this(source, contentId, mediaId, mediaMetadata, downloadEngine, byteOffset, contentStore, isPrefetch, isMuted, 400L, contentRegistry, contextTag);
    }

    ContentDownloadTask(TopicsEntity source, String contentId, String mediaId, ParcelableLabeled mediaMetadata, DownloadEngine downloadEngine, long byteOffset, KeyedStateStore contentStore, boolean isPrefetch, boolean isMuted, long retryDelayMs, BroadcastRegistry contentRegistry, String contextTag) {
        super(source);
        this.fetchPending = true;
        // The source must be castable to Playable; its id keys the content store and every
        // registry lookup.
        this.sessionKey = ObjectUtils.castTo(source, Playable.class).getId();
        this.contentId = contentId;
        this.sourceUrl = mediaId;
        this.downloadEngine = downloadEngine;
        this.mediaMetadata = mediaMetadata;
        this.byteOffset = byteOffset;
        this.contentStore = contentStore;
        this.isPrefetch = isPrefetch;
        this.isMuted = isMuted;
        this.retryDelayMs = retryDelayMs;
        this.contentRegistry = contentRegistry;
        this.contextTag = contextTag;
    }

    private ContentDownloadTask(Parcel parcel) {
        super((TopicsEntity) parcel.readParcelable(TopicsEntity.class.getClassLoader()));
        this.fetchPending = true;
        this.sessionKey = parcel.readString();
        this.contentId = parcel.readString();
        this.sourceUrl = parcel.readString();
        this.mediaMetadata = parcel.readParcelable(ParcelableLabeled.class.getClassLoader());
        this.downloadEngine = parcel.readParcelable(DownloadEngine.class.getClassLoader());
        this.byteOffset = parcel.readLong();
        this.contentStore = parcel.readParcelable(KeyedStateStore.class.getClassLoader());
        this.isPrefetch = parcel.readInt() != 0;
        this.isMuted = parcel.readInt() != 0;
        // retryDelayMs and contentRegistry are not in the Parcel, so they are restored from a
        // fixed 400 ms and from the application graph.
        this.retryDelayMs = 400L;
        this.contentRegistry = AppGraph.instance().contentRegistry();
        this.contextTag = parcel.readString();
    }

    /**
     * True only when the registry holds a record for this session key and that record is running.
     */
    private boolean hasCachedCopy() {
        Broadcast broadcastItem = lookupRecord();
        return broadcastItem != null && broadcastItem.isRunning();
    }

    private ItemState buildRequest() {
        // Skipping is allowed only when the byte offset is positive and the store's flag for this
        // key and offset is false; an offset of 0 never allows it.
        boolean canSkip = !this.contentStore.getFlag(this.sessionKey, this.byteOffset) && this.byteOffset > 0;
        return new ItemState(this.sessionKey, this.contentId, canSkip, this.isMuted, this.fetchPending, this.contextTag);
    }

    private Broadcast lookupRecord() {
        return this.contentRegistry.find(this.sessionKey);
    }

    /**
     * A failure counts as permanent only when the registry record exists, has ended and the
     * response status is not 1; downloadContent then throws error code 2.
     */
    private boolean isPermanentFailure(DownloadResponse response) {
        Broadcast broadcastItem = lookupRecord();
        return broadcastItem != null && broadcastItem.isEnded() && response.getStatus() != 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares source and every parcelled field; retryDelayMs, contentRegistry and fetchPending
     * are left out, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContentDownloadTask task = (ContentDownloadTask) obj;
        if (!ObjectUtils.equal(this.source, task.source) || !ObjectUtils.equal(this.sessionKey, task.sessionKey) || !ObjectUtils.equal(this.contentId, task.contentId) || !ObjectUtils.equal(this.sourceUrl, task.sourceUrl) || !ObjectUtils.equal(this.mediaMetadata, task.mediaMetadata) || !ObjectUtils.equal(this.downloadEngine, task.downloadEngine) || !ObjectUtils.equal(Long.valueOf(this.byteOffset), Long.valueOf(task.byteOffset)) || !ObjectUtils.equal(this.contentStore, task.contentStore) || this.isPrefetch != task.isPrefetch || this.isMuted != task.isMuted || !ObjectUtils.equal(this.contextTag, task.contextTag)) {
            z = false;
        }
        return z;
    }

    /**
     * Each failed subscription goes through RetryHandler, which decides from the attempt number
     * and the error type whether to resubscribe.
     */
    @Override
    protected io.reactivex.Observable<MediaContent> applyRetryPolicy(io.reactivex.Observable<MediaContent> source2) {
        return source2.retryWhen(new RetryHandler());
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.source, this.sessionKey, this.contentId, this.sourceUrl, this.mediaMetadata, this.downloadEngine, Long.valueOf(this.byteOffset), this.contentStore, Boolean.valueOf(this.isPrefetch), Boolean.valueOf(this.isMuted), this.contextTag);
    }

    @Override
    protected PlaybackRequest subscribeWith(PlaybackRequestFactory factory, PlaybackRequestOptions options) {
        return factory.create(this.source, options);
    }

    @Override
    protected MediaContent downloadContent(Context context) throws ContentDownloadError {
        DownloadResponse response = this.downloadEngine.fetch(buildRequest(), context);
        // A null response means the engine failed; the status code and headers of its last failure
        // become the error's code and message.
        if (response == null) {
            FailureInfo failure = this.downloadEngine.lastFailure();
            throw new ContentDownloadError(null, failure.statusCode, BaseMediaTask.describeError(failure.statusCode, failure.responseHeaders));
        }
        List<Restriction> restrictions = response.getRestrictions();
        // Restrictions are checked before the permanent-failure test; their error type is the one
        // RetryHandler never retries.
        if (!restrictions.isEmpty()) {
            throw new LiveContentRestrictedError(restrictions);
        } else if (isPermanentFailure(response)) {
            throw new ContentDownloadError(null, 2, null);
        } else {
            // Cleared only on success, so any later request from this task sends a false pending
            // flag.
            this.fetchPending = false;
            String contentUrl = response.getUrl();
            // The stored count is consumed on every success, but it becomes the start position
            // only when the flag for this key and offset is set. Otherwise byteOffset is used:
            // with the flag false and an offset of 5000, the position is 5000.
            long uri = this.contentStore.consumeCount(this.sessionKey, this.byteOffset);
            boolean resumable = !this.contentStore.getFlag(this.sessionKey, this.byteOffset);
            ContentResult contentResult = new ContentResult(this.sourceUrl, contentUrl, this.mediaMetadata, response.getFormat(), response.getDurationMs(), hasCachedCopy(), response.getSize(), resumable ? this.byteOffset : uri, this.isPrefetch, response.getStatus());
            return contentResult;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the Parcel constructor's read order; a new field has to go
        // into both at the same position.
        dest.writeParcelable(this.source, flags);
        dest.writeString(this.sessionKey);
        dest.writeString(this.contentId);
        dest.writeString(this.sourceUrl);
        dest.writeParcelable(this.mediaMetadata, flags);
        dest.writeParcelable(this.downloadEngine, flags);
        dest.writeLong(this.byteOffset);
        dest.writeParcelable(this.contentStore, flags);
        dest.writeInt(this.isPrefetch ? 1 : 0);
        dest.writeInt(this.isMuted ? 1 : 0);
        dest.writeString(this.contextTag);
    }

    // Retries a failed download up to five times; content restrictions fail at once.
    private class RetryHandler implements ThrowingFunction<io.reactivex.Observable<Throwable>, StreamSource<?>> {
        private StreamSource handleError(SafePair<Throwable, Integer> errorAndAttempt) throws Exception {
            Throwable error = (Throwable) errorAndAttempt.getFirst();
            // Attempt numbers come from range(0, 6), so the error at attempt 5, or any
            // LiveContentRestrictedError, is passed on as an error and retrying stops.
            if (((Integer) errorAndAttempt.getSecond()).intValue() != 5 && !(errorAndAttempt.getFirst() instanceof LiveContentRestrictedError)) {
                io.reactivex.Observable retry = io.reactivex.Observable.just(error);
                // When retryDelayMs is positive the resubscription waits 400 ms; a delay of zero
                // resubscribes at once.
                return ContentDownloadTask.getRetryDelayMs(ContentDownloadTask.this) > 0L ? retry.delay(400L, TimeUnit.MILLISECONDS) : retry;
            }
            return io.reactivex.Observable.error(error);
        }

        @Override
        public StreamSource<?> apply(io.reactivex.Observable<Throwable> errors) {
            // zipWith pairs each error with its attempt index; a value emitted by the inner
            // observable triggers a resubscribe, while an emitted error ends the stream.
            return errors.zipWith(io.reactivex.Observable.range(0, 6), SafePair::of).flatMap(pair -> handleError(pair));
        }
    }
}
