/*
 * Shows a temporary banner above an anchor layout inside a container, moved further up while video
 * controls are on screen. showBanner builds and measures the banner, adds it behind the
 * container's other children, and fades it in toward its target position. It then schedules a
 * fade-out after 2750 ms that removes the view at the end. The scheduled task is disposed through
 * the lifecycle completable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.twitter.media.av.ui.control.VideoControlView;

public class VideoControlBanner {

    private final ViewGroup anchor;
    private final ViewGroup container;
    private final VideoControlView videoControls;
    private CompletableAction lifecycle;

    public VideoControlBanner(View obstructingView, ViewGroup targetView, LinearLayout layout,
            CompletableAction lifecycle) {

        container = targetView;
        anchor = layout;
        videoControls = (VideoControlView) obstructingView.findViewById(ViewIds2.videoControlView);
        this.lifecycle = lifecycle;
    }

    private void removeBanner(final View banner) {
        container.removeView(banner);
    }

    /**
     * Moves the banner back toward initialY while it fades out, then detaches it from the
     * container.
     */
    private void animateOutBanner(View banner, float initialY) throws Exception{
        banner.animate().alpha(0)
                .translationY(initialY)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> removeBanner(banner))
                .start();
    }

    public void showBanner(final int stringResourceId, final int clickResourceId,
            final View.OnClickListener clickListener) {

        View banner = BannerViewBuilder.make(
                anchor.getContext(),
                container,
                stringResourceId,
                0
        ).setAction(
                clickResourceId,
                clickListener
        ).getView();
        // Measuring with UNSPECIFIED gives the banner's natural height before it is attached;
        // nextY depends on that height.
        banner.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = banner.getMeasuredHeight();
        // When controls are showing, the banner sits above them. For example, anchor Y 1000,
        // controls height 120 and banner height 80 give initialY 880 and nextY 800.
        final int offsetY = (videoControls.isShowingControls()) ? -videoControls.getHeight() : 0;
        final float initialY = anchor.getY() + offsetY;
        final float nextY = anchor.getY() - height + offsetY;

        banner.setY(initialY);
        banner.setZ(0);
        // Index 0 draws the banner before the container's other children, and Z fixed at 0 keeps
        // elevation from lifting it over them.
        container.addView(banner, 0);
        // Starts fully transparent so the fade-in begins from nothing.
        banner.setAlpha(0.f);

        banner.animate().alpha(1)
                .translationY(nextY)
                .setInterpolator(new DecelerateInterpolator()).start();

        // Disposal on lifecycle completion cancels a fade-out that is still pending.
        RxExtensionsKt.autoDisposeOn(
                BackgroundExecutor.scheduleDelayed(2750, () -> animateOutBanner(banner, initialY)),
                lifecycle);
    }
}
