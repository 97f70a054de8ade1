/*
 * Drives a camera capture overlay through three views: a grid layer that is faded, hidden or reset
 * to full opacity, a controls view shown or hidden by visibility, and a slot holding the grid view
 * that toggleGrid flips between shown and hidden. The class keeps no state of its own beyond these
 * three references.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import com.twitter.camera.view.capture.CameraGridView;

public class CameraGridAnimator implements CaptureOverlayController {
    private final View controlsView;
    private final ViewSlot<CameraGridView> gridViewHolder;
    private final View gridLayer;

    public CameraGridAnimator(View gridLayer, View controlsView, ViewSlot<CameraGridView> gridViewHolder) {
        this.gridLayer = gridLayer;
        this.controlsView = controlsView;
        this.gridViewHolder = gridViewHolder;
    }

    @Override
    public void hideOverlay() {
        ViewUtils2.fadeOut(this.gridLayer);
    }

    @Override
    public void hideGrid() {
        this.gridLayer.setVisibility(View.GONE);
    }

    @Override
    public void hideControls() {
        this.controlsView.setVisibility(View.GONE);
    }

    @Override
    public void fadeOutOverlay(int duration, Interpolator interpolator) {
        this.gridLayer
                .animate()
                .withLayer()
                .alpha(0.0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(null)
                .start();
    }

    @Override
    public void showControls() {
        this.controlsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleGrid() {
        if (this.gridViewHolder.isShowing()) {
            this.gridViewHolder.hide();
        } else {
            this.gridViewHolder.show();
        }
    }

    @Override
    public void showOverlay() {
        // Alpha is reset first because fadeOutOverlay leaves the layer visible but at alpha 0, so
        // only setting visibility would keep it unseen.
        this.gridLayer.setAlpha(1.0f);
        this.gridLayer.setVisibility(View.VISIBLE);
    }
}
