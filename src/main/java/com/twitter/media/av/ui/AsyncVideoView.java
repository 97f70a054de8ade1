/*
 * Wraps a video player view that a ViewLoader builds asynchronously from a Callable run through an
 * RxJava Single. Until that view exists, state queries return fixed defaults (not playing, a 0×0
 * size, VisibilityLevel.NONE, a null raw view). Measuring falls back to the width and an aspect
 * ratio captured once at construction. Chrome, start and stop are forwarded through chained calls
 * on get(). Callers go through create(), which wraps the supplier for the package-private
 * constructor.
 */
package com.twitter.media.av.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.twitter.ui.view.AsyncView;

import io.reactivex.Single;
import java.util.concurrent.Callable;

import unnamed.SurfaceController;
import unnamed.FleetSendResponse;
import unnamed.ViewLoader;
import unnamed.VideoMetadata;
import unnamed.VisibilityLevel;
import unnamed.PlayableView;
import unnamed.ExternalChromeView;
import unnamed.Availability;
import unnamed.TopicsEntity;

/**
 * AsyncVideoView wraps a video view that is created asynchronously. Until the wrapped view
 * is inflated, this view measures itself from the video's aspect ratio.
 */
public class AsyncVideoView extends AsyncView<VideoPlayerView> implements PlayableView {
    /**
     * Fixed at construction, so later metadata changes never affect pre-inflation measurement.
     */
    private final float aspectRatio;
    private final SurfaceController attachment;

    AsyncVideoView(Context context, SurfaceController avPlayerAttachment,
                   ViewLoader<VideoPlayerView> viewSupplier) {
        super(context, viewSupplier);
        this.attachment = avPlayerAttachment;

        // Read from the attachment's player before the wrapped view is requested, so the ratio is
        // ready for any measure pass that runs before inflation.
        this.aspectRatio = aspectRatioOf(attachment.getPlayer());

        // Request the wrapped view right away.
        get().V();
    }

    /**
     * Single.fromCallable defers running the supplier until the Single is subscribed, and routes
     * any exception it throws into the Single as an error.
     */
    public static AsyncVideoView create(Context context,
                                        SurfaceController avPlayerAttachment,
                                        Callable<VideoPlayerView>
                                                viewSupplier) {
        return new AsyncVideoView(
                context,
                avPlayerAttachment,
                new ViewLoader<>(Single.fromCallable(viewSupplier), Availability.DEFAULT)
        );
    }

    private boolean isInflated() {
        return getViewIfInflated() != null;
    }

    private static void applyChromeView(ExternalChromeView chromeView, VideoPlayerView view)
            throws Exception {
        view.setExternalChromeView(chromeView);
    }

    private static float aspectRatioOf(TopicsEntity player) {
        VideoMetadata size = player.getVideoMetadata();
        // When the player has no metadata, the ratio falls back to 1.7777778.
        return size != null ? size.getSize().getAspectRatio() : 1.7777778F;
    }

    /**
     * Reports false until the wrapped view is inflated.
     */
    @Override public boolean isPlaying() {
        VideoPlayerView view = getViewIfInflated();
        return view != null && view.isPlaying();
    }

    public SurfaceController getAVPlayerAttachment() {
        return attachment;
    }

    public io.reactivex.Observable<FleetSendResponse> getImageResponse() {
        return get().D(VideoPlayerView::getImageResponse);
    }

    /**
     * Null until inflation, while getView always returns this wrapper itself.
     */
    @Override public View getRawView() {
        return getViewIfInflated();
    }

    /**
     * Gets the video size
     *
     * @return the video size that is being manipulated by the view.
     * This may return {0, 0} if video is not being rendered by the view.
     */
    public Point getVideoSize() {
        VideoPlayerView view = getViewIfInflated();
        return view != null ? view.getVideoSize() : new Point(0, 0);
    }

    @Override public View getView() {
        return this;
    }

    public VisibilityLevel getVisibilityPercentage() {
        VideoPlayerView view = getViewIfInflated();
        return view != null ? view.getVisibilityPercentage() : VisibilityLevel.NONE;
    }

    /**
     * Before inflation the height spec is ignored and height is width divided by the ratio,
     * truncated by the int cast. For example, a width of 1080 with the fallback ratio gives 607.
     */
    @Override protected void onMeasure(int measureWidth, int measureHeight) {
        if (isInflated()) {
            super.onMeasure(measureWidth, measureHeight);
        } else {
            int height = (int) (MeasureSpec.getSize(measureWidth) / aspectRatio);
            setMeasuredDimension(MeasureSpec.getSize(measureWidth), height);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setExternalChromeView(ExternalChromeView externalChromeView) {
        get().w((view) -> applyChromeView(externalChromeView, view)).V();
    }

    /**
     * The start notification is sent at once, before the start call is chained on get(); stop
     * sends no matching notification.
     */
    @SuppressLint("CheckResult") @Override public void start() {
        PlayerStartNotifier.notifyStart(attachment);
        get().w(VideoPlayerView::start).V();
    }

    @SuppressLint("CheckResult") @Override public void stop() {
        get().w(VideoPlayerView::stop).V();
    }
}
