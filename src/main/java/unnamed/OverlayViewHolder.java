/*
 * Controls an overlay of four buttons held in a ViewStub. dismiss inflates the stub on first use,
 * wires each button to one ActionListener callback, and then makes the overlay visible. The
 * listener is set through onEvent, and while it is absent clicks do nothing. Inflation happens at
 * most once, because the inflated view is kept and later calls only set its visibility.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

public class OverlayViewHolder implements AnotherActionListener {

    final ViewStub stub;
    private View inflatedView;
    private ImageView imageView;
    private ImageView playButton;
    private ActionListener listener;

    public OverlayViewHolder(View parent) {
        this.stub = (ViewStub) parent.findViewById(StubIds.overlay_stub);
        this.imageView = (ImageView) parent.findViewById(ViewIds3.preview_image);
    }

    private void inflateStub(ViewStub stub) {
        // This guard matters because a ViewStub can be inflated only once.
        if(this.inflatedView == null) {
            this.inflatedView = stub.inflate();

            this.bindViews(
                    this.inflatedView.findViewById(ViewIds3.previous_button),
                    this.inflatedView.findViewById(ViewIds3.play_button),
                    this.inflatedView.findViewById(ViewIds3.fullscreen_button),
                    this.inflatedView.findViewById(ViewIds3.next_button)
            );
        }
    }

    /**
     * Arguments arrive in the order previous, play, fullscreen, next. The casts below map the
     * first to previousButton, the third to fullScreenButton and the fourth to nextButton.
     */
    private void bindViews(View next, View playPause, View detail, View fullScreen) {
        Resources resources = next.getResources();
        ImageView fullScreenButton = (ImageView) detail;
        ImageView previousButton = (ImageView) next;
        ImageView nextButton = (ImageView) fullScreen;
        this.playButton = (ImageView) playPause;

        int iconColor = ColorRes2.icon_tint;
        // Only the fullscreen and previous buttons get the icon tint.
        fullScreenButton.setColorFilter(resources.getColor(iconColor));
        previousButton.setColorFilter(resources.getColor(iconColor));

        // Click mapping: previous calls onSecondaryAction, play calls onQuaternaryAction, next
        // calls onPrimaryAction, and fullscreen calls onTertiaryAction.
        previousButton.setOnClickListener(view -> this.onSecondaryClick(view));
        this.playButton.setOnClickListener(this::onQuaternaryClick);
        nextButton.setOnClickListener(view -> this.onPrimaryClick(view));
        fullScreenButton.setOnClickListener(view -> this.onTertiaryClick(view));
    }

    private void onSecondaryClick(View view) {
        if(this.listener != null) {
            this.listener.onSecondaryAction();
        }
    }

    private void onTertiaryClick(View view) {
        if(this.listener != null) {
            this.listener.onTertiaryAction();
        }
    }

    private void onQuaternaryClick(View view) {
        if(this.listener != null) {
            this.listener.onQuaternaryAction();
        }
    }

    private void onPrimaryClick(View view) {
        if(this.listener != null) {
            this.listener.onPrimaryAction();
        }
    }

    @Override
    public void onEvent(ActionListener listener) {
        // Replaces any earlier listener, and passing null turns every click into a no-op.
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        this.inflateStub(this.stub);
        if(this.inflatedView != null) {
            this.inflatedView.setVisibility(View.VISIBLE);
        }
    }

    public interface ActionListener {

        void onPrimaryAction();

        void onSecondaryAction();

        void onTertiaryAction();

        void onQuaternaryAction();
    }
}
