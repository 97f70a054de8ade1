/*
 * Keeps a profile header image on disk for each user and stores the time it was cached under the
 * key "ht" in a per-user preference source. An image counts as fresh only while that stamp is set
 * and younger than the TTL. A stale stamp is removed and a background task deletes the header
 * file. loadImage decodes the cached file off the main thread, and fetchImage processes a new
 * image into the header location. Results go to listeners only while the Activity they were
 * started from is still alive; otherwise the decoded or downloaded file is deleted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

import java.io.File;
import java.lang.ref.WeakReference;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A cache for profile header images.
 */
public class ProfileImageCache {
    // Ten minutes before a cached image is considered stale.
    private static final long NORMAL_TTL = 600000L;
    /**
     * Used to find header files and to build refresh tasks, and is independent of the Activity
     * passed to each call.
     */
    private final Context context;

    public interface ImageCacheListener {
        void onImageLoaded(final MediaFile image);

        void onImageDownloaded(final MediaFile image);
    }

    /**
     * Holds the in-flight download, and is cleared when its result arrives, which is what
     * hasPendingRequest reports.
     */
    private final CompositeDisposable loader = new CompositeDisposable();
    /**
     * Read when the download finishes, not when it starts, so setListener can redirect or drop a
     * pending result.
     */
    private ImageCacheListener listener = null;

    public ProfileImageCache(final Context context) {
        this.context = context;
    }

    public void loadImage(final Activity context, final TwitterUser user,
        final ImageCacheListener onLoadedListener) {
        // When the cache is stale, the listener gets null at once on the calling thread, and no
        // background load runs.
        if (!isCacheStale(user)) {
            loadCachedAsync(context, user.userIdentifier, onLoadedListener);
        } else {
            onLoadedListener.onImageLoaded(null);
        }
    }

    public String getImagePath(final TwitterUser user) {
        // Null when there is no user or the cache is stale; otherwise the header file's URI as a
        // string, or null if no file path exists.
        if (user == null || isCacheStale(user)) {
            return null;
        }
        final File headerFile = ProfileHeaderFiles.getHeaderFile(context, user.userIdentifier);
        return headerFile == null ? null : Uri.fromFile(headerFile).toString();
    }

    /**
     * Checks if there is a pending profile image request.
     */
    public boolean hasPendingRequest() {
        return loader.hasPending();
    }

    /**
     * Queues a request for the given image.
     * The onImageDownloaded listener will be notified of the new image.
     */
    public void fetchImage(final Activity context, final TwitterUser user,
        final EditableImage image,
        ImageCacheListener onFetchedListener) {
        downloadAsync(context, image, user.userIdentifier, onFetchedListener);
    }

    /**
     * Overwrites the current listener.
     * The listener will be notified if there are any pending downloads.
     */
    public void setListener(ImageCacheListener listener) { this.listener = listener; }

    private static ExperimentSource cacheFor(final UserIdentifier userIdentifier) {
        // Each user gets a separate source, named by appending the user identifier to "profile".
        return ContextSource.forName("profile" + userIdentifier);
    }

    private boolean isCacheStale(TwitterUser user) {
        ExperimentSource p = cacheFor(user.userIdentifier);
        // A missing stamp reads as 0 and counts as stale. For example, a stamp at 1,000,000 ms is
        // fresh up to and including 1,600,000 ms and is stale at 1,600,001 ms, because the test is
        // strict.
        long cachedTime = p.getLong("ht", 0);
        boolean isStale = true;
        if (cachedTime != 0) {
            isStale = cachedTime + NORMAL_TTL < Clock.currentTimeMillis();
            if (isStale) {
                // Clear the stored timestamp and refresh the cached header in the background.
                markCacheFresh(user.userIdentifier);
                TaskRunner.getInstance().submit(new CacheRefreshTask(context, user.userIdentifier));
            }
        }
        return isStale;
    }

    /**
     * Removes the stamp, so isCacheStale reports stale until markCacheStamp is called again.
     */
    public static void markCacheFresh(final UserIdentifier userIdentifier) {
        ExperimentSource p = cacheFor(userIdentifier);
        p.edit().remove("ht").apply();
    }

    /**
     * Starts a new ten-minute freshness window measured from the current time.
     */
    public static void markCacheStamp(UserIdentifier userIdentifier) {
        ExperimentSource p = cacheFor(userIdentifier);
        p.edit().putLong("ht", Clock.currentTimeMillis()).apply();
    }

    private static void loadCachedAsync(final Activity activity,
        final UserIdentifier userIdentifier,
        final ImageCacheListener callback) {
        // Holding the Activity weakly keeps the background load from keeping it reachable.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Scheduler2.runAsync(
            () -> loadCachedImage(activityRef, userIdentifier),
        new LoggingSubscriber<NullableOptional<MediaFile>>() {
                    @Override
                    public void onResult(final NullableOptional<MediaFile> result) {
                        super.onResult(result);
                        MediaFile image = result.orElse(null);
                        // The image is delivered only if the Activity is still alive and not
                        // finishing; otherwise the decoded file is deleted so it is not left
                        // behind.
                        Context context = contextOrNull(activityRef);
                        if (context != null) {
                            callback.onImageLoaded(image);
                        } else if (image != null) {
                            image.delete();
                        }
                    }
                });
    }

    private void downloadAsync(final Activity context, final EditableImage editableImage,
        final UserIdentifier userIdentifier,
        final ImageCacheListener newListener) {
        // Overwrites any previous listener, so only the latest caller or setListener target is
        // notified.
        listener = newListener;
        final WeakReference<Activity> activityRef = new WeakReference<>(context);
        loader.add(Scheduler2.runAsync(
            () -> downloadAndCacheImage(activityRef, editableImage, userIdentifier),
            new LoggingSubscriber<NullableOptional<MediaFile>>() {
                        @Override
                        public void onResult(final NullableOptional<MediaFile> result) {
                            final MediaFile localImage = result.orElse(null);
                            // Clearing here makes hasPendingRequest false before the listener
                            // runs.
                            loader.clear();
                            if (listener != null) {
                                listener.onImageDownloaded(localImage);
                            } else if (localImage != null) {
                                localImage.delete();
                            }
                        }
                    }
            ));
    }

    private static NullableOptional<MediaFile> loadCachedImage(final WeakReference<Activity> contextRef,
        final UserIdentifier userIdentifier)
        throws Exception {
        final Context context = contextOrNull(contextRef);
        if (context != null) {
            // A missing header file gives an empty result, which reaches the listener as null.
            File f = ProfileHeaderFiles.findHeaderFile(context, userIdentifier);
            if (f != null) {
                return NullableOptional.of(MediaFile.decodeFile(f, AttachmentType.IMAGE));
            }
        }

        return NullableOptional.empty();
    }

    private static NullableOptional<MediaFile> downloadAndCacheImage(
        final WeakReference<Activity> contextRef,
        final EditableImage editableImage, final UserIdentifier userIdentifier)
        throws Exception {
        // A null image gives an empty result without touching the existing cached file.
        if (editableImage == null) {
            return NullableOptional.empty();
        }

        final Context context = contextOrNull(contextRef);
        if (context != null) {
            // Delete old cached header.
            ProfileHeaderFiles.deleteHeaderFile(context, userIdentifier);
            // Process the new header image.
            final MediaFile mediaFile = MediaProcessor.process(context, editableImage,
                new MediaUploadPerformanceLogger(MediaDestination.HEADER, editableImage.getMediaType(),
                    editableImage.getFileSize(), ImageSizeCalculator.calculate(editableImage)));

            // Processing can yield nothing, and in that case the old header has already been
            // deleted above.
            if (mediaFile == null) {
                return NullableOptional.empty();
            }

            File downloadedResult = mediaFile.file;

            // Empty when no target path can be built, so the processed file is not moved or
            // copied.
            final File targetFile = ProfileHeaderFiles.getHeaderFile(context, userIdentifier);
            if (targetFile == null) {
                return NullableOptional.empty();
            }

            // Make sure we don't already have a file.
            if (targetFile.exists()) {
                targetFile.delete();
            }

            // Moving by rename is attempted only when processing made a separate file, so the
            // caller's original image is never moved. If the rename fails, or the files are the
            // same, the file is copied instead.
            final boolean shouldDelete = !mediaFile.isSameFile(
                editableImage.mediaFile);
            final boolean wasSuccessful =
                (shouldDelete && downloadedResult.renameTo(targetFile))
                    || FileUtils2.copyFile(downloadedResult, targetFile);
            if (wasSuccessful) {
                final MediaFile cachedImage = MediaFile.decodeFile(targetFile, AttachmentType.IMAGE);

                // The alt text is carried over from the processed file to the newly decoded copy.
                if (cachedImage != null) {
                    cachedImage.setAltText(mediaFile.getAltText());
                }
                return NullableOptional.of(cachedImage);
            } else {
                // On failure, only a separate processed file is deleted, never the caller's
                // original.
                if (shouldDelete) {
                    downloadedResult.delete();
                }
            }
        }

        return NullableOptional.empty();
    }

    private static Context contextOrNull(WeakReference<Activity> contextRef) {
        Activity context = contextRef.get();
        // Returns the application context only while the Activity is alive and not finishing; a
        // cleared, destroyed or finishing Activity gives null.
        return (context != null && !context.isDestroyed() && !context.isFinishing())
            ? context.getApplicationContext() : null;
    }

    /**
     * Background task that removes a user's cached header file when the stamp is found stale.
     */
    private static class CacheRefreshTask extends UserTaskBase {
        CacheRefreshTask(Context context, UserIdentifier targetUser) {
            super(context, targetUser);
        }

        @Override
        protected void refreshCache() {
            ProfileHeaderFiles.deleteHeaderFile(context, identifier());
        }
    }
}
