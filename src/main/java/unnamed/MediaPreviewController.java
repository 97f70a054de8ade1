/*
 * Drives a media preview view for one image or video file. showError shows the image or sets up
 * and autoplays the video, showPreview and setThumbnail show a bitmap, and showPreview also tints
 * the background from a palette of that bitmap. bind registers saving and restoring of the mute
 * flag and background color, and subscribes to mute changes and player resume events.
 * Subscriptions are split across four CompositeDisposable groups, so hideProgress can drop render
 * and play work while unbind clears all of them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;

public class MediaPreviewController implements MediaPreviewPresenter {
    private final long userId;
    private final MediaPreviewHost host;
    private final StateNotifier stateNotifier;
    private final MediaPreviewView mediaView;
    private final VideoContainerConfig.Builder requestBuilder;
    private final int backgroundColor;
    private final ViewLifecycle2 playerEvents;
    private final CompositeDisposable renderSubscriptions = new CompositeDisposable();
    private final CompositeDisposable bindSubscriptions = new CompositeDisposable();
    private final CompositeDisposable playSubscriptions = new CompositeDisposable();
    private final CompositeDisposable attachmentSubscriptions = new CompositeDisposable();

    public MediaPreviewController(MediaPreviewHost host, StateNotifier stateNotifier, MediaPreviewView mediaView, VideoContainerConfig.Builder requestBuilder, UserIdentifier userIdentifier, int backgroundColor, ViewLifecycle2 playerEvents) {
        this.host = host;
        this.stateNotifier = stateNotifier;
        this.mediaView = mediaView;
        this.requestBuilder = requestBuilder;
        this.userId = userIdentifier.getId();
        this.backgroundColor = backgroundColor;
        this.playerEvents = playerEvents;
    }

    private VideoContainerConfig createVideoConfig(MediaFile mediaFile) {
        // The audio mode is read from the view when this is called, so the video starts in
        // whatever mute state the view has at that moment.
        return this.requestBuilder
                .setAudioMode(this.mediaView.isMuted() ? AudioPlaybackMode.MUTED : AudioPlaybackMode.UNMUTED)
                .setDataSource(new MediaFileDataSource(mediaFile, this.userId))
                .setPlaybackContext(VideoPlaybackContext.MEDIA_PREVIEW)
                .setAspectRatio(MediaAspectRatio.of(mediaFile.size.getRatio()))
                .build();
    }

    private void onPlayerAttached(NoValue _noValue) throws Exception {
        // Resume events that arrive before a player is attached do nothing, so autoplay starts
        // only once an attachment exists.
        if(this.mediaView.getVideoContainer().getAVPlayerAttachment() != null) {
            this.mediaView.hideLoadingIndicator();
            this.mediaView.getVideoContainer().getAutoPlayableItem().startAutoPlay();
        }
    }

    private static clr extractPalette(Bitmap image) throws Exception {
        return clr.b(image).b();
    }

    private void applyPalette(clr palette) throws Exception {
        // The view background takes the color the palette yields when given backgroundColor.
        // onSave later stores it under "background_color".
        int color = palette.g(this.backgroundColor);
        this.mediaView.setBackgroundColor(color);
    }

    @Override
    public void setThumbnail(Bitmap image) {
        this.showPreviewImage(image);
    }

    @Override
    public void hideProgress() {
        // Teardown clears and hides the view content, stops autoplay and releases the video
        // container before disposing the view. Only render and play subscriptions are cleared, so
        // bind's mute and resume subscriptions stay active.
        this.mediaView.clear();
        this.mediaView.hideVideo();
        this.mediaView.hideImage();
        this.mediaView.getAutoPlayableItem().stopAutoPlay();
        this.mediaView.getVideoContainer().release();
        this.mediaView.dispose();
        this.renderSubscriptions.clear();
        this.playSubscriptions.clear();
    }

    private void showPreviewImage(Bitmap image) {
        this.mediaView.setPreviewImage(image);
        this.mediaView.hideLoadingIndicator();
    }

    private void autoPlay() {
        ClassLogger.logWithSimpleName(MediaPreviewController.class, "startAutoPlay");
        this.mediaView.getAutoPlayableItem().startAutoPlay();
    }

    @Override
    public void bind() {
        this.stateNotifier.addCallback(new BundleCallback()
        {
            @Override
            public void onRestore(Bundle bundle) {
                // These keys must match the ones written in onSave. A missing key reads as the
                // Bundle default, false or 0.
                MediaPreviewController.this.mediaView.setMuted(bundle.getBoolean("muted"));
                MediaPreviewController.this.mediaView.setBackgroundColor(bundle
                        .getInt("background_color"));
            }


            @Override
            public void onSave(Bundle bundle) {
                bundle.putBoolean("muted", MediaPreviewController.this.mediaView.isMuted());
                bundle.putInt("background_color", MediaPreviewController.this.mediaView.getBackgroundColor());
            }
        });
        // Each emitted mute flag goes to applyPlaybackState, and both subscriptions stay active
        // until unbind.
        this.bindSubscriptions.add(this.mediaView.observeMuted().subscribe(this::applyPlaybackState));
        this.attachmentSubscriptions.add(this.playerEvents.observeResume().subscribe(this::onPlayerAttached));
    }

    private void applyPlaybackState(boolean isMuted) {


        SurfaceController player = this.mediaView.getVideoContainer().getAVPlayerAttachment();
        // Without an attached player, a mute change is ignored here.
        if(player == null) {


            return;
        }
        if(isMuted) {


            player.enablePlayback();
        } else {


            player.unmute();
        }
    }

    @Override
    public void show() {
        this.mediaView.show();
    }

    @Override
    public void showError(MediaFile mediaFile) {
        if(FileType.IMAGE == mediaFile.mediaType) {


            // An image already on the view is kept, so calling this again does not replace it.
            if(!this.mediaView.hasImage()) {


                this.mediaView.hideLoadingIndicator();
                this.mediaView.showImage(((MediaFileRef) ObjectUtils.cast(mediaFile)));
            }
        } else if(FileType.VIDEO == mediaFile.mediaType) {


            this.mediaView.showVideo();
            this.mediaView.getVideoContainer().setVideoContainerConfig(this.createVideoConfig(mediaFile));
            // The listener hides the still image and tells the host only once playback actually
            // starts, so the preview stays visible until then.
            this.mediaView.getVideoContainer().getEventDispatcher().addListener(new ActionDispatcher(new ActionDispatcher.Handler2()
            {
                @Override
                public void onSubmit(ViewState3 state, PlaybackDetails extra) {
                    ClassLogger.logWithSimpleName(MediaPreviewController.class, "PlayingStateListener.Callbacks#onPlay");
                    MediaPreviewController.this.mediaView.hideImage();
                    MediaPreviewController.this.host.onPlaybackStarted();
                }
            }));
            this.autoPlay();
        } else {


            // Any media type other than image or video throws instead of being previewed.
            throw new IllegalStateException("Can\'t preview media file with type " + mediaFile.mediaType);
        }
    }

    @Override
    public void unbind() {
        this.renderSubscriptions.clear();
        this.bindSubscriptions.clear();
        this.playSubscriptions.clear();
        this.attachmentSubscriptions.clear();
    }

    @Override
    public void showPreview(final Bitmap image) {
        this.showPreviewImage(image);
        this.mediaView.hideVideo();
        // With no scheduler, fromCallable runs the palette extraction on the thread that
        // subscribes. The disposable goes into renderSubscriptions, so hideProgress and unbind can
        // cancel it.
        this.renderSubscriptions.add(io.reactivex.Observable.fromCallable(() -> MediaPreviewController.extractPalette(image))
                .subscribe(this::applyPalette));
    }
}
