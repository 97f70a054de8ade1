/*
 * Collects media attachments for a composer or direct message. Media from the gallery, the system
 * picker, a uri or an editor passes through processMedia and onMediaResult into one
 * MediaAttachmentCollection. Each change is reported by handing that collection to an InputHandler
 * in finishLoading. Images and videos can detour through editor activities started with request
 * codes 259 and 260, and onActivityResult sends every returned result back into the same path.
 * Background loads run as PendingRequest objects in a map keyed by uri, so cancelUri and cancelAll
 * can stop them, and the public constructor cancels all of them on each lifecycle event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.twitter.media.filters.FilterSupport;
import com.twitter.navigation.media.EditImageActivityResult;
import com.twitter.util.user.UserIdentifier;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Scheduler;

public class MediaPicker {
    /**
     * One scheduler shared by all instances; every UriRequest passes it to
     * BackgroundExecutor.runOnBackground.
     */
    private static final Scheduler scheduler = BackgroundExecutor.getScheduler();

    private final ActivityLauncher launcher;
    private final Context context;
    private final String sourceName;
    private final EnumSet<FileType> allowedTypes;
    private final MediaAttachmentCollection mediaStore;
    /**
     * Keyed by PendingRequest.getKey(); startRequest overwrites an entry with the same key without
     * cancelling the earlier request, so onMediaResult calls cancelUri before starting a
     * MediaTask.
     */
    private final Map<Uri, PendingRequest> pendingRequests = new HashMap<>();
    private final UserIdentifier userId;
    /**
     * A value of 1 means direct message: it disables long-form video limits and sets the gallery
     * scribe page to "dm"; any other value is treated as the composer.
     */
    private final int mode;
    /**
     * Set to true when a uri load or processMedia starts, and back to false in finishLoading.
     */
    private boolean loading;

    private MediaPicker(Context context, ActivityLauncher launcher, String sourceName, EnumSet<FileType> allowedTypes, int maxMedia, UserIdentifier userId, int mode) {
        this.context = context;
        this.launcher = launcher;
        this.sourceName = Preconditions2.orEmptyString(sourceName);
        this.allowedTypes = allowedTypes;
        this.userId = userId;
        // maxMedia goes to the collection, which decides whether tryAdd accepts another
        // attachment.
        mediaStore = new MediaAttachmentCollection(maxMedia);
        this.mode = mode;
    }

    /**
     * Creates a new instance whose pending requests are cancelled on every lifecycle event.
     */
    public MediaPicker(Context context, ActivityLauncher launcher, String sourceName, EnumSet<FileType> allowedTypes, int maxMedia, UserIdentifier userId,
                       ViewLifecycle2 lifecycle, CompletableAction completable, int mode) {
        this(context, launcher, sourceName, allowedTypes, maxMedia, userId, mode);
        // Every lifecycle event, whatever its value, calls onUpdate and so cancels all pending
        // requests; the subscription's dispose is registered through completable.onCompleteRun so
        // the subscription can be ended there.
        completable.onCompleteRun(lifecycle.events().subscribe(this::onUpdate)::dispose);
    }

    private void startRequest(PendingRequest req) {
        Assertions.assertOnMainThread();
        // The request is registered before start() so that a request that finishes at once can
        // still find and remove its own entry; in the other order, the finished request would stay
        // in the map.
        pendingRequests.put(req.getKey(), req);
        req.start();
    }

    /**
     * Both limits come from VideoAllowed in seconds and are converted to milliseconds; for
     * example, a 140-second maximum becomes 140000. Long-form limits apply only when the feature
     * config enables them and this picker is not in direct-message mode.
     */
    private void configureVideoIntent(EditableVideoArgs.Builder builder, MediaAttachment attachment) {
        boolean isLongFormEnabled = Features.get().getConfig().isLongFormEnabled();
        long lengthlimit = TimeUnit.SECONDS.toMillis(
                VideoAllowed.getMaxUploadDuration(UserIdentifier.getCurrent(), isLongFormEnabled && !isDirectMessage()));
        int maxClipLength = (int) TimeUnit.SECONDS.toMillis(
                VideoAllowed.getDefaultClipLength(UserIdentifier.getCurrent(), isLongFormEnabled && !isDirectMessage()));
        // Under the experiment, the attachment gets the experiment crop size and is set on the
        // builder again so the editor receives it.
        if (Experiments.isEnabled()) {
            attachment.setCropSize(CropSizes.EXPERIMENT);
            builder.setVideo(attachment);
        }
        builder.setLengthLimit((int) lengthlimit).setMaxClipLength(maxClipLength);
    }

    private void removeRequest(PendingRequest req) {
        // Removes whichever request is stored under the same uri key.
        pendingRequests.remove(req.getKey());
    }

    private boolean isDirectMessage() {
        return mode == 1;
    }

    /**
     * The event value is not inspected; any lifecycle event cancels all requests.
     */
    private void onUpdate(ConstantFunction sub) throws Exception {
        cancelAll();
    }

    /**
     * Ends loading and reports the current attachments via callback
     */
    private void finishLoading(InputHandler callback) {
        // Order matters: the callback receives the collection before removeInvalid runs, so it can
        // still see and report failed attachments (for example an oversized GIF) before they are
        // dropped.
        loading = false;
        callback.onInput(getState());
        mediaStore.removeInvalid();
    }

    /**
     * Clears all attachments and, if a callback is given, reports the new state
     */
    public void reset(InputHandler callback) {
        // With a null callback, as from clearAll, nothing is reported and the loading flag is left
        // as it was.
        mediaStore.clear();
        if (callback != null) {
            finishLoading(callback);
        }
    }

    /**
     * Removes an attachment with matching destination uri
     */
    public void setUri(Uri uri, InputHandler callback) {
        // The new state is reported even when no attachment matched the uri.
        mediaStore.remove(uri);
        finishLoading(callback);
    }

    /**
     * Loads the media at {@code uri} in the background and adds it when ready
     */
    public void loadUri(Uri uri, VideoAllowed videoAllowed, InputHandler callback) {
        // Same as loadUriWithHint with a null hint.
        loadUriWithHint(uri, videoAllowed, callback, null);
    }

    /**
     * Loads the media at {@code uri} in the background, passing {@code hint} on to the loaded media
     */
    public void loadUriWithHint(Uri uri, VideoAllowed videoAllowed, InputHandler callback, String hint) {
        Assertions.assertOnMainThread();
        loading = true;
        // The load runs off the main thread; its outcome reaches processMedia or onMediaResult
        // through UriRequest.deliverMedia.
        startRequest(new MediaPicker.UriRequest(uri, MediaSource3.CUSTOM, hint, callback, videoAllowed));
    }

    /**
     * Adds an attachment and reports the new state
     */
    public void onMediaResult(MediaAttachment3 attachment, InputHandler callback) {
        // When the collection rejects the attachment, the method returns without calling
        // finishLoading, so the callback is not called and loading stays true.
        if (!mediaStore.tryAdd(attachment)) {
            return;
        }
        // A valid attachment with status 1 is reported first and then replaced once its MediaTask
        // finishes; an invalid one is only reported.
        if (attachment.getState().isValid()) {
            Assertions.assertTrue(attachment.status != 0 || attachment.getFileType() == FileType.ANIMATED_GIF);
            finishLoading(callback);
            // Attachments with status 1 still get their media loaded
            if (attachment.status == 1) {
                // Drop any earlier request for the same uri
                cancelUri(attachment.getUri());
                startRequest(new MediaPicker.MediaTask(attachment.getDraft(), attachment.getFileType(), callback));
            }
        } else {
            finishLoading(callback);
        }
    }

    /**
     * Opens the image editor for the given image, or adds it directly when filters are not available
     */
    public void launchComposer(Media media, InputHandler callback, int requestCode) {
        // Without filter support, the image is added unedited. Otherwise media must be an
        // EditableImage or the cast fails. requestCode becomes the editor type, while the activity
        // itself is started with code 259, whose result onActivityResult passes to processMedia
        // along with the returned filter identifier.
        if (!FilterSupport.isAvailable(context)) {
            addMedia(media, callback);
        } else {
            EditableImage editableImage = (EditableImage)media;
            EditImageArgs args = EditImageArgs.newBuilder()
                    .setUserId(userId)
                    .setEditableImage(editableImage)
                    .setEditorType(requestCode)
                    .setScribeSection(sourceName)
                    .build();
            Intent intent = DvProvider.getDv().createIntent(context, args);
            launcher.startActivityForResult(intent, 259, null);
        }
    }

    /**
     * Same as processMedia without a filter identifier.
     */
    public void addMedia(Media media, InputHandler callback) {
        processMedia(media, callback, null);
    }

    /**
     * Routes media by type. For example, with a GIF limit of 15 MB, a 20 MB allowed GIF becomes a
     * status 4 attachment, while a smaller GIF, an image or another allowed type becomes a plain
     * attachment. Every branch ends in onMediaResult, either directly or after the GIF retry.
     */
    public void processMedia(Media media, InputHandler callback, String filterIdentifier) {
        Assertions.assertOnMainThread();
        loading = true;
        FileType type = media.getMediaType();
        DraftAttachment attachment = new DraftAttachment(media);
        if (allowedTypes.contains(type)) {
            // Only animated GIFs are checked against a size limit here; other allowed types are
            // added regardless of file size.
            if (type == FileType.ANIMATED_GIF && media.mediaFile.file.length() > MediaUploadLimits.getGifSizeLimitBytes()) {
                MediaAttachment3 oversized = new MediaAttachment3(attachment, 4);
                onMediaResult(oversized, callback);
            } else {
                if (media instanceof EditableImage) {
                    EditableImage image = (EditableImage)media;
                    // Editable images receive the source name, the filter identifier and the user
                    // before being wrapped as an attachment.
                    ImageEditHelper.configure(image, sourceName, filterIdentifier, userId);
                    ImageEditHelper.configureDefaults(image, "", sourceName, userId);
                }
                MediaAttachment3 result = new MediaAttachment3(attachment);
                onMediaResult(result, callback);
            }
        } else {
            // A GIF that isn't allowed is converted and retried when images are allowed
            if (type == FileType.ANIMATED_GIF && allowedTypes.contains(FileType.IMAGE)) {
                // The GIF's file must be an AnimatedGifFile for this cast; the retry keeps the
                // original uri, source and filter identifier.
                processMedia(Media.fromFileAndUri(MediaFileRef.wrap((AnimatedGifFile) media.mediaFile), media.getUri(), media.getSource()), callback, filterIdentifier);
            } else {
                // A disallowed type shows a generic message and is still recorded as a status 2
                // attachment, so the callback hears about it.
                Metrics.getInstance().showMessage(Messages.GENERIC, 1, LayoutCalculator.VerticalAlignment.CENTER);
                MediaAttachment3 result = new MediaAttachment3(attachment, 2);
                onMediaResult(result, callback);
            }
        }
    }

    public void dispatchMedia(Media media, InputHandler callback, VideoAllowed videoAllowed) {
        Assertions.assertOnMainThread();
        // Images go through launchComposer with editor type 0, videos go to the video editor with
        // result code 260, and every other type is added directly.
        switch (media.getMediaType()) {
            case IMAGE:
                launchComposer(media, callback, 0);
                break;
            case VIDEO:
                EditableVideoArgs.Builder builder = new EditableVideoArgs.Builder();
                // A VIDEO-typed media must be a MediaAttachment here, because the cast is not
                // checked.
                MediaAttachment video = (MediaAttachment) media;
                EditableVideoArgs.Builder configured = builder.setVideo(video).setVideoAllowed(videoAllowed)
                        .setUserId(userId.getId());
                configureVideoIntent(configured, video);
                Intent videoIntent = DvProvider.getDv().createIntent(context, configured.build());
                launcher.startActivityForResult(videoIntent, 260, null);
                break;
            default:
                addMedia(media, callback);
                break;
        }
    }

    public void addMediaFromView(Media media, View view, InputHandler callback) {
        addMediaFromViewFlagged(media, view, callback, false);
    }

    public void addMediaFromViewFlagged(Media media, View view, InputHandler callback, boolean isVideoInTweet) {
        // Dispatches with VideoAllowed.Yes.LONG_FORM as the video setting.
        dispatchMedia(media, callback, VideoAllowed.Yes.LONG_FORM);
    }

    public void cancelAll() {
        Assertions.assertOnMainThread();
        // Each request is cancelled before the map is cleared; MediaTask drops late results
        // because its task is null, and UriRequest stops delivery by disposing its subscription.
        for (MediaPicker.PendingRequest req : pendingRequests.values()) {
            req.cancel();
        }
        pendingRequests.clear();
    }

    public void cancelUri(Uri uri) {
        Assertions.assertOnMainThread();
        // Does nothing when no request is stored under the uri.
        PendingRequest req = pendingRequests.get(uri);
        if (req != null) {
            req.cancel();
            pendingRequests.remove(uri);
        }
    }

    /**
     * Returns the current attachments
     */
    public MediaAttachmentCollection getState() {
        // Returns the live collection that later calls keep changing, not a snapshot.
        return mediaStore;
    }

    /**
     * Handles the results of the activities started with request codes 257 to 260; -1 is a successful result
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent, InputHandler callback) {
        // A result code other than -1, or a null intent, is ignored for every code, and the
        // callback is not called.
        switch (requestCode) {
            case 257:
                // Code 257 comes from openSystemPicker: the returned uri is loaded as a gallery
                // item with video disallowed, and a result without a uri shows a generic message
                // instead.
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    if (data == null) {
                        Metrics.getInstance().show(Messages.GENERIC, 1);
                        break;
                    }
                    startRequest(new MediaPicker.UriRequest(data, MediaSource3.GALLERY, callback, VideoAllowed.No.INSTANCE));
                }
                break;
            case 258:
                // Code 258 comes from openGallery: a video is sent through dispatchMedia, which
                // opens the video editor, while other media is added only when callback.canAdd
                // accepts it.
                if (resultCode == -1 && intent != null) {
                    Media media = SerializationUtils.fromBytes(intent.getByteArrayExtra("editable_media"), Media.SERIALIZER);
                    if (media.getMediaType() == FileType.VIDEO) {
                        addMediaFromView(media, null, callback);
                        break;
                    }
                    MediaAttachment3 attachment = new MediaAttachment3(new DraftAttachment(media));
                    if (callback.canAdd(attachment)) {
                        onMediaResult(attachment, callback);
                    }
                }
                break;
            case 259:
                // Code 259 comes from the image editor started in launchComposer; the edited image
                // is processed with the filter the user picked.
                if (resultCode == -1 && intent != null) {
                    EditImageActivityResult result = BundleUtils.read(intent.getExtras(), EditImageActivityResult.class);
                    processMedia(Preconditions2.cast(result.getEditableImage()), callback, result.getFilterIdentifier());
                }
                break;
            case 260:
                // Code 260 comes from the video editor; when no video can be read from the result,
                // nothing is added and the callback is not called.
                if (resultCode == -1 && intent != null) {
                    MediaAttachment video = EditableVideoArgs.fromResult(intent);
                    if (video != null) {
                        addMedia(video, callback);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void openGallery(VideoAllowed videoAllowed, boolean allowMultiple) {
        // Uses code 258, so onActivityResult handles the picked media; with any code other than
        // 257 to 260 passed to openGalleryForResult, onActivityResult ignores the result and the
        // caller must handle it.
        openGalleryForResult(videoAllowed, allowMultiple, 258);
    }

    public void openGalleryForResult(VideoAllowed videoAllowed, boolean allowMultiple, int requestCode) {
        GalleryOptions options = new GalleryOptions.Builder().setMediaFilter(MediaFilter.Kind.DEFAULT)
                .setVideoAllowed(videoAllowed).setAllowMultiple(allowMultiple).build();
        GalleryArgs args = new GalleryArgs.Builder().setOptions(options)
                .setScribeInfo(new ScribeInfo().setPage(1 == mode ? "dm" : "composer")).build();
        launcher.startActivityForResult(GalleryIntents.create(context, args), requestCode, null);
    }

    public void openSystemPicker() {
        // Uses code 257, whose result onActivityResult loads as a uri.
        ImageEditHelper.openPicker(launcher, 257, null);
    }

    public void clearAll() {
        // Clears all attachments without reporting.
        reset(null);
    }

    /**
     * A request is stored under getKey() before start() is called, and cancel() must stop any
     * later delivery; removal from the map is done by cancelUri or cancelAll, or by the request
     * itself when it finishes.
     */
    public interface PendingRequest {
        void cancel();

        Uri getKey();

        void start();
    }

    /**
     * Fetches the file behind a draft's originalUri and then replaces the attachment stored under
     * the draft's uri, either with the loaded media or with a status 2 failure.
     */
    private class MediaTask implements PendingRequest {
        private RequestTask task;
        private final DraftAttachment source;
        private final FileType mediaType;
        private final InputHandler callback;

        MediaTask(DraftAttachment source, FileType mediaType, InputHandler callback) {
            this.source = source;
            this.mediaType = mediaType;
            this.callback = callback;
        }

        public void cancel() {
            if (task != null) {
                // Clearing task also makes a result that arrives after cancellation be ignored by
                // the check in onResult.
                task.cancel(false);
                task = null;
            }
        }

        @Override
        public Uri getKey() {
            return source.uri;
        }

        public void start() {
            Assertions.assertOnMainThread();
            // A fresh RequestTask is built on each start from the string form of originalUri.
            task = new RequestTask(source.originalUri.toString(), mediaType);
            RequestDispatcher.getInstance().enqueue(task.withCallback(new MediaResponse2.Callback<RequestTask>() {
                @Override
                public void onResult(RequestTask request) {
                    // A null task means this request was cancelled, so the late result is dropped.
                    if (task == null) return;
                    // The map entry is removed before the store changes, so a cancelUri during the
                    // callback finds nothing left to cancel.
                    removeRequest(MediaTask.this);
                    task = null;
                    MediaFile result = request.getFile();
                    if (result == null) {
                        // A missing file marks the draft as failed with status 2.
                        mediaStore.put(new MediaAttachment3(source, 2));
                        finishLoading(callback);
                    } else {
                        Media media = Media.fromFileAndUri(result, source.uri, source.source);
                        // The new draft keeps the original uri, hint and tag, so the same
                        // attachment is replaced in the store instead of a second one being added.
                        DraftAttachment d = new DraftAttachment(media, source.originalUri, source.hint, source.tag);
                        mediaStore.put(new MediaAttachment3(d));
                        finishLoading(callback);
                    }
                }
            }));
        }
    }

    /**
     * Loads media from a content uri off the main thread and hands the result to processMedia,
     * dispatchMedia or onMediaResult through deliverMedia.
     */
    private final class UriRequest implements PendingRequest {
        private final Uri uri;
        private final CompositeDisposable disposables = new CompositeDisposable();
        private final MediaSource3 source;
        private final InputHandler callback;
        private final VideoAllowed type;
        /**
         * Not final because the four-argument constructor leaves it null.
         */
        private String hint;

        UriRequest(Uri uri, MediaSource3 source, String hint, InputHandler callback, VideoAllowed type) {
            this.uri = uri;
            this.source = source;
            this.hint = hint;
            this.callback = callback;
            this.type = type;
        }

        UriRequest(Uri uri, MediaSource3 source, InputHandler callback, VideoAllowed type) {
            this.uri = uri;
            this.source = source;
            this.callback = callback;
            this.type = type;
        }

        /**
         * The type comes from the file path, and IMAGE is assumed when the path is null. For
         * example, a path that FileType.fromString maps to VIDEO, loaded with
         * VideoAllowed.No.INSTANCE as in the 257 case, yields an empty optional, and deliverMedia
         * then records a status 2 UNKNOWN attachment for the uri.
         */
        private NullableOptional<Media<MediaFile>> loadMedia() {
            String filename = FileUtils.getFilePath(context, uri);
            FileType fileType = filename != null ? FileType.fromString(filename) : FileType.IMAGE;
            if (fileType.equals(FileType.IMAGE) || fileType.equals(FileType.ANIMATED_GIF) ||
                    fileType.equals(FileType.AUDIO) || (fileType.equals(FileType.VIDEO) && type instanceof VideoAllowed.Yes)) {
                return NullableOptional.ofNullable(
                        Media.fromContextWithName(context, uri, fileType, source, hint));
            }
            return NullableOptional.empty();
        }

        private void onLoaded(NullableOptional<Media<MediaFile>> media) {
            // Tolerates both a null optional and an empty one.
            releaseMedia(media != null ? media.orElse(null) : null);
        }

        private void deliverMedia(Media<MediaFile> media) {
            try {
                if (media != null) {
                    // A video that needs trimming goes through dispatchMedia to the video editor;
                    // any other media is added directly.
                    if (media instanceof MediaAttachment && ((MediaAttachment) media).isTrimNeeded()) {
                        dispatchMedia(media, callback, type);
                    } else {
                        addMedia(media, callback);
                    }
                } else {
                    // A load that produced nothing becomes a status 2 attachment whose uri and
                    // original uri are both the requested uri.
                    MediaAttachment3 result = new MediaAttachment3(new DraftAttachment(uri, uri, FileType.UNKNOWN, source, null), 2);
                    onMediaResult(result, callback);
                }

            } finally {
                // The request removes itself even if delivery throws.
                removeRequest(this);
            }
        }

        @Override
        public void cancel() {
            // Disposing stops delivery, but the map entry is left for the caller to remove, as
            // cancelAll and cancelUri do.
            disposables.dispose();
        }

        protected void releaseMedia(Media<MediaFile> media) {
            if (media != null) {
                media.observeReady();
            }
        }

        @Override
        public Uri getKey() {
            return uri;
        }

        @Override
        public void start() {
            // The subscription is added to the composite so that cancel() can stop delivery.
            disposables.add(
                    BackgroundExecutor.runOnBackground(
                            this::loadMedia,
                            this::onLoaded,
                            new LoggingSubscriber<NullableOptional<Media<MediaFile>>>() {
                                @Override
                                public void onNext(NullableOptional<Media<MediaFile>> media) {
                                    super.onNext(media);
                                    // An empty optional becomes null here, which deliverMedia
                                    // turns into a failed attachment.
                                    deliverMedia(media.orElse(null));
                                }
                            },
                            scheduler
                    ));
        }
    }
}
