/*
 * Runs a replay scrubbing overlay: it opens and closes the scrub view, turns horizontal drags into
 * seek positions and vertical drags into a zoom level, and reports commits, previews, share,
 * resume and close to a ScrubListener. Touches have no effect until startScrub sets the scrubbing
 * flag, and once endScrub sets ended they are consumed without acting. The controller and its
 * inner TouchHandler share the drag fields, which resetTouch reinitialises on each press. Preview
 * thumbnails come from a PlayerController built in the constructor, and setThumbnails also derives
 * the zoom ceiling.
 */
package tv.periscope.android.ui.broadcast.replay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.api.ThumbnailPlaylistItem;

import unnamed.StreamTimestamps;
import unnamed.DurationFormatter2;
import unnamed.ScrubDimens;
import unnamed.LayoutUtils;
import unnamed.PlayerController;
import unnamed.ThumbnailsComponentFactory;
import unnamed.ImageUrlLoader;
import unnamed.ThumbnailCache;

public class ScrubController implements ReplayScrubView.ViewListener, ReplayScrubView.ShareViewListener {

    /**
     * Equals 300; it is subtracted from the view's seek position before commits and previews are
     * reported, with the result floored at zero.
     */
    private static final long SEEK_STEP_MS = TimeUnit.MILLISECONDS.toMillis(300);
    private final ReplayScrubView scrubView;
    private final TouchHandler touchHandler;
    private final StreamTimestamps timeSource;
    /**
     * Pixel distances read from resources: a gesture must move this far from its start before it
     * seeks horizontally or zooms vertically.
     */
    private final float horizontalSlop;
    private final float verticalSlop;
    /**
     * Vertical drag distance in pixels that adds maxZoom - 1 to the zoom level.
     */
    private final float zoomSensitivity;
    /**
     * Set by endScrub during a scrub and cleared by startScrub; it gates onShare and makes the
     * touch handler consume events without acting.
     */
    private boolean ended;
    private PlayerController presenter;
    private final ThumbnailsComponentFactory presenterFactory = new ThumbnailsComponentFactory();
    private boolean scrubbing;
    private long scrubStartMillis;
    /**
     * Committed zoom, reset to 1 per scrub and changed only on a lift; maxZoom is its ceiling, set
     * by setThumbnails.
     */
    float zoom;
    float maxZoom;
    /**
     * Stream time at which the current scrub opened; reset to zero by stopScrub.
     */
    private long seekTime;
    /**
     * The start values mark where the gesture began; the anchors mark the last point at which a
     * seek or zoom step was applied.
     */
    private float startX, startY, anchorX, anchorY;
    /**
     * Largest distance from the start reached during the gesture on each axis, not the net
     * movement, so coming back inside the slop does not undo a drag.
     */
    private float totalDeltaY;
    private float totalDeltaX;
    /**
     * Shift added to the vertical position so that zoom is measured from the slop boundary rather
     * than from the press point.
     */
    private float scrollOffset;
    private boolean dragging;
    /**
     * Cleared on entering SCRUBBING from PLAYING and set by a lift that does not commit, so that
     * the next tap within slop commits the scrub.
     */
    private boolean pendingSeek;
    private ScrubState state = ScrubState.PLAYING;
    private ScrubListener scrubListener;

    public ScrubController(final ReplayScrubView scrubView, final ImageUrlLoader imageUrlLoader,
            final StreamTimestamps timeSource) {
        this.scrubView = scrubView;
        this.scrubView.setShareListener(this);
        this.scrubView.setViewListener(this);
        this.timeSource = timeSource;
        this.touchHandler = new TouchHandler();

        final Resources res = scrubView.getContext().getResources();
        this.horizontalSlop = res.getDimensionPixelOffset(ScrubDimens.horizontalSlop);
        this.verticalSlop = res.getDimensionPixelOffset(ScrubDimens.verticalSlop);
        this.zoomSensitivity = res.getDimensionPixelOffset(ScrubDimens.zoomDistance);

        this.presenter = presenterFactory.createThumbnailsComponent(imageUrlLoader, scrubView.getContext(), scrubView);
    }

    /**
     * Moves the anchor 50 px in the direction seekByDrag treats as forward: in left-to-right
     * layout, anchor 200 gives seekByDrag(200, 150), a forward seek, and the anchor moves to 150
     * so repeated calls keep stepping.
     */
    public void scrollForward() {
        final float step = LayoutUtils.isRtl(scrubView.getContext()) ? 50f : -50f;
        seekByDrag(anchorX, anchorX + step);
        anchorX += step;
    }

    public void scrollBackward() {
        final float step = LayoutUtils.isRtl(scrubView.getContext()) ? -50f : 50f;
        seekByDrag(anchorX, anchorX + step);
        anchorX += step;
    }

    /**
     * Converts the pixel distance to a time span using the bar width and duration, then moves from
     * the view's current seek position and clamps to [0, duration]. A drag toward the start edge
     * moves later, so in left-to-right layout a leftward drag that maps to 4000 from seek position
     * 10000 gives 14000, capped at the duration.
     */
    private void seekByDrag(final float previous, final float current) {
        final long duration = scrubView.getDuration();
        final long timeSeek = DurationFormatter2.distanceToDuration(Math.abs(previous - current), scrubView.getBarWidth(), duration);
        long pos;
        final boolean isRtl = LayoutUtils.isRtl(scrubView.getContext());
        final long seekTo = scrubView.getSeekTo();
        if ((!isRtl && previous > current) || (isRtl && previous < current)) {
            pos = seekTo + timeSeek;
            if (pos > duration) {
                pos = duration;
            }
        } else {
            pos = seekTo - timeSeek;
            if (pos < 0) {
                pos = 0;
            }
        }

        presenter.showThumbnailAt(pos);
        scrubView.setSeekPosition(pos);
    }

    public void startScrub(final Bitmap frame,
            final MotionEvent firstEvent,
            final boolean showShare,
            final boolean patternC) {
        if (scrubView.isVisible()) {// Scrub view already showing: ignore.
            return;
        }
        if (scrubbing) {// Restart a scrub that is still in progress.
            stopScrub(false);
        }
        // Because stopScrub sets PLAYING, a restarted scrub also passes through PLAYING to
        // SCRUBBING here and clears pendingSeek.
        setState(ScrubState.SCRUBBING);
        scrubView.setShareEnabled(showShare);
        zoom = 1.f;
        scrubView.setZoom(zoom);
        scrubStartMillis = System.currentTimeMillis();
        // seekTime is assigned inside the argument, so the view's initial time and the thumbnail
        // start time are both the stream's last update.
        setTimeRange(timeSource.getDuration(), seekTime = timeSource.getLastUpdate());
        // Touch state is seeded from the gesture that opened the scrub, so its later move events
        // continue that drag.
        touchHandler.resetTouch(firstEvent);
        scrubbing = true;
        ended = false;
        scrubView.setForceFillWhenExpanded(patternC);
        presenter.start(frame, patternC, seekTime);
        scrubView.show();
    }

    /**
     * Hides the view, passing notifyContinue through to it, and returns to PLAYING; ended is left
     * as it is until the next startScrub.
     */
    public void stopScrub(final boolean notifyContinue) {
        seekTime = 0L;
        scrubbing = false;
        scrubView.hide(notifyContinue);
        setState(ScrubState.PLAYING);
    }

    /**
     * The view's end time is set to the current seek position even when no scrub is active; the
     * end state and commit happen only while scrubbing. A seek position of 1200 commits 900, and
     * one of 100 commits 0.
     */
    public void endScrub() {
        final long pos = scrubView.getSeekTo();
        scrubView.setEndTime(pos);
        if (scrubbing) {
            if (scrubStartMillis != 0L) {
                scrubStartMillis = 0L;
            }
            ended = true;
            scrubView.showEndState();
            if (scrubListener != null) {
                final long nextPos = pos - SEEK_STEP_MS;
                scrubListener.onSeekCommitted(Math.max(0L, nextPos));
            }
        }
    }

    /**
     * The delta scales the vertical distance by zoomSensitivity and the zoom range, and is applied
     * to the committed zoom before clamping to [1, maxZoom]. With sensitivity 200 and maxZoom 4, a
     * 100 px drag gives 1.5, so zoom 1 shows 2.5. Moves pass updateZoom false so each is measured
     * from the committed value without compounding; the lift passes true to keep it. Returns
     * whether the delta was nonzero.
     */
    boolean applyZoomDelta(final float start, final float current, final boolean updateZoom) {
        final float zoomDelta = (current - start) / zoomSensitivity * (maxZoom - 1.f);
        if (Math.abs(zoomDelta) > 0) {
            final float zoom = Math.max(1.0f, this.zoom + zoomDelta);
            final float maxZoomLevel = Math.min(maxZoom, zoom);
            scrubView.setZoom(maxZoomLevel);
            if (updateZoom) {
                this.zoom = maxZoomLevel;
            }
            return true;
        }

        return false;
    }

    public boolean isScrubViewVisible() {
        return scrubView.isVisible();
    }

    public boolean forwardTouch(final MotionEvent event) {
        return touchHandler.onTouch(scrubView, event);
    }

    /**
     * Only the PLAYING to SCRUBBING change clears pendingSeek; other transitions just record the
     * state.
     */
    private void setState(final ScrubState state) {
        if (this.state == ScrubState.PLAYING && state == ScrubState.SCRUBBING) {
            pendingSeek = false;
        }
        this.state = state;
    }

    private void setTimeRange(final long duration, final long currentTime) {
        scrubView.setDuration(duration);
        scrubView.setZoom(1.f);
        scrubView.setInitialTime(currentTime);
    }

    public void setScrubListener(final ScrubListener scrubListener) {
        this.scrubListener = scrubListener;
    }

    /**
     * maxZoom grows with the images per cache window. With a cache size of 20, 100 images give 5
     * windows, 20 per window, ratio 1, maxZoom 4; 110 images give 5 windows, 22 per window,
     * maxZoom 4.3; 10 images give 1 window, maxZoom 2.5; an empty list gives maxZoom 1.
     */
    public void setThumbnails(final List<ThumbnailPlaylistItem> imgs) {
        presenter.setThumbnails(imgs);
        final int numImgs = imgs.size();
        final int cacheSize = ThumbnailCache.Companion.getCacheSize();
        final int windows = Math.max(1, numImgs / cacheSize);
        final float zoomMultiplier = 3.f;
        this.maxZoom = (((float) numImgs / windows) / cacheSize) * zoomMultiplier + 1.f;
    }

    public boolean isScrubbing() {
        return scrubbing;
    }

    @Override
    public void onShare() {
        if (scrubListener != null && ended) {
            scrubListener.onShareRequested();
        }
    }

    @Override
    public void onSeekForward() {
        if (scrubListener != null) {
            final long nextPos = scrubView.getSeekTo() - SEEK_STEP_MS;
            scrubListener.onSeekPreview(Math.max(0L, nextPos));
        }
    }

    @Override
    public void onPlayRequested() {
        if (scrubListener != null) {
            scrubListener.onResume();
        }
    }

    @Override
    public void onClose() {
        if (scrubListener != null) {
            scrubListener.onScrubClosed();
        }
    }

    private enum ScrubState {
        PLAYING,
        SCRUBBING
    }

    /**
     * Interprets one pointer at a time, identified by activePointerId; events for other pointers
     * are ignored because findPointerIndex returns -1 for them.
     */
    private class TouchHandler implements View.OnTouchListener {

        private int activePointerId;

        /**
         * A null event leaves no active pointer and zero start coordinates. Every drag accumulator
         * is reset, so each press starts a new measurement of slop, seek and zoom.
         */
        void resetTouch(final MotionEvent event) {
            if (event != null) {
                activePointerId = event.getPointerId(0);
                startX = event.getRawX();
                startY = event.getRawY();
            } else {
                activePointerId = -1;
                startX = 0;
                startY = 0;
            }
            anchorX = startX;
            anchorY = startY;
            totalDeltaX = 0;
            totalDeltaY = 0;
            dragging = false;
            scrollOffset = 0;
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            if (!isScrubbing()) {
                return false;
            }

            if (ended) {
                return true;
            }

            switch (event.getActionMasked()) {

                case MotionEvent.ACTION_DOWN: {
                    resetTouch(event);
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // On lift or cancel the vertical zoom is committed from the start to the
                    // offset position, then the event decides whether to end the scrub.
                    final int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        applyZoomDelta(startY, scrollOffset + event.getY(pointerIndex), true);
                        // A tap with a pending seek, or a horizontal drag, commits the scrub.
                        if ((totalDeltaX < horizontalSlop && totalDeltaY < verticalSlop && pendingSeek)
                                || (totalDeltaX >= horizontalSlop && !pendingSeek)) {
                            endScrub();
                        } else {
                            // A vertical-only drag or a first tap arms the seek, and the next tap
                            // within both slops commits it; a horizontal drag while already armed
                            // neither commits nor clears the flag.
                            pendingSeek = true;
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    final int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        final float currentX = event.getX(pointerIndex);
                        final float currentY = event.getY(pointerIndex);
                        final float diffX = anchorX - currentX;
                        final float diffY = anchorY - currentY;
                        // Totals use the distance from the start, while seek and zoom steps use
                        // the distance from the anchors.
                        totalDeltaX = Math.max(totalDeltaX, Math.abs(currentX - startX));
                        totalDeltaY = Math.max(totalDeltaY, Math.abs(currentY - startY));

                        // Past horizontal slop, each move of at least 1 px seeks from the anchor
                        // to the current point and advances the anchor.
                        if (totalDeltaX >= horizontalSlop) {
                            if (Math.abs(diffX) >= 1.f) {
                                seekByDrag(anchorX, currentX);
                                anchorX = currentX;
                            }
                        }
                        // With start 500 and slop 20, a downward move reaching 530 sets the offset
                        // to -20, so zoom is measured as if at 510, a 10 px drag.
                        if (totalDeltaY >= verticalSlop) {
                            if (Math.abs(diffY) >= 1.f) {
                                if (!dragging) {
                                    dragging = true;
                                    // Zoom starts from the slop boundary, so crossing it causes no jump.
                                    scrollOffset = currentY - startY > 0 ?
                                            -verticalSlop : verticalSlop;
                                }
                                applyZoomDelta(startY, currentY + scrollOffset, false);
                                anchorY = currentY;
                            }
                        }
                    }
                    break;
                }

                default:
                    break;
            }

            // All events are consumed while a scrub is active, including ignored actions and those
            // after the end state.
            return true;
        }
    }

    /**
     * Positions passed here are the view's seek position minus 300, floored at zero: commits come
     * from endScrub and previews from onSeekForward.
     */
    public interface ScrubListener {

        void onSeekCommitted(long position);

        void onSeekPreview(long position);

        void onShareRequested();

        void onResume();

        void onScrubClosed();
    }

}
