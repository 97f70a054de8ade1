package com.twitter.aeromod.revenue.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.twitter.media.av.ui.BaseVideoChromeView;
import com.twitter.media.av.ui.control.VideoControlView;

import unnamed.ChromeController;
import unnamed.ContentItem;
import unnamed.StyleableAttrs;
import unnamed.IdRes2;
import unnamed.ViewUtils2;
import unnamed.MediaIdRes;
import unnamed.Layouts;

/**
 * The media player chrome view when a Video Website Card is launched in Fullscreen mode.
 *
 * Clicking the view reveals the controls. The overlay is shown and the frame enabled while
 * the chrome is shown, and both are hidden/disabled while it is hidden.
 */
public final class VideoWebsiteCardFullscreenChromeView extends BaseVideoChromeView {

    private final View overlayView;
    private TextView descriptionView;

    /*
     * Determines whether description will be shown.
     */
    private final boolean showDescription;
    /*
     * Determines whether the controls are shown whenever a content item is set on this chrome view.
     */
    private final boolean showControlsOnSetup;
    /*
     * Auto-hiding chrome controller; null when the frame has no chrome controls.
     */
    private final ChromeController chromeController;

    public VideoWebsiteCardFullscreenChromeView(final Context context, final AttributeSet attrs) {
        // Passes defStyleAttr 0, so only attrs and the theme supply the two flags read below.
        this(context, attrs, 0);
    }

    public VideoWebsiteCardFullscreenChromeView(final Context context, final AttributeSet attrs,
        final int defStyleAttr) {
        super(context, attrs);
        overlayView = inflateOverlay(context);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsBounds,
            defStyleAttr, 0);

        showDescription = typedArray.getBoolean(StyleableAttrs.ALIGN_END, false);
        showControlsOnSetup = typedArray.getBoolean(StyleableAttrs.ALIGN_CENTER, false);
        typedArray.recycle();

        // Built after super(), since it inspects frameLayout; stays null when no chrome controls
        // view exists.
        chromeController = createChromeController();

        setOnClickListener(this::onOverlayClicked);
    }

    private ChromeController createChromeController() {
        if (frameLayout != null && frameLayout.findViewById(IdRes2.chromeControls) != null) {
            final ChromeController chromeController =  new ChromeController(frameLayout, false);
            chromeController.setAutoHide(true);
            return chromeController;
        }

        return null;
    }

    /*
     * Click listener attached to the canvas of the layout.
     */
    private void onOverlayClicked(final View unused) {
        showControls();
    }

    private View inflateOverlay(final Context context) {
        final View overlayView = LayoutInflater.from(context).inflate(Layouts.videoWebsiteCardOverlay, null);
        addView(overlayView);
        // Must follow addView, because inflating with a null root leaves no layout params. The
        // cast requires this view to produce RelativeLayout params.
        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) overlayView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Hidden until onShow reveals it; onHide hides it again.
        overlayView.setVisibility(View.GONE);
        return overlayView;
    }

    @Override
    protected void onShow() {
        super.onShow();

        if (frameLayout != null) {
            frameLayout.setEnabled(true);
        }
        ViewUtils2.show(overlayView);
    }

    @Override
    public boolean showControls() {
        // Set before super.showControls so the base call sees controls as requested.
        setShouldShowControls(true);

        final boolean shown = super.showControls();
        if (contentItem != null) {
            /*
             * Pause playback when no chrome controller handles the controls.
             */
            if (chromeController == null) {
                contentItem.pause();
            }
        }

        return shown;
    }

    @Override
    public void setContentItem(final ContentItem item) {
        // The controller gets the new item before the base class stores it. A null item resets the
        // controller only when an item was set, so null after null does nothing.
        if (chromeController != null) {
            if (item != null) {
                chromeController.setContentItem(item);
            } else if (contentItem != null) {
                chromeController.reset();
            }
        }

        super.setContentItem(item);
        // Every call, even with null, reapplies the setup flag and runs onShow, enabling the frame
        // and showing the overlay.
        setShouldShowControls(showControlsOnSetup);
        onShow();
    }

    @Override
    protected VideoControlView createControlView(final Context context) {
        final View videoControlLayout = LayoutInflater.from(context).inflate(Layouts.videoControlLayout, null);

        final VideoControlView videoControlView =
                (VideoControlView) videoControlLayout.findViewById(MediaIdRes.videoControlView);

        // Kept for setDescriptionText, which does nothing if this layout has no description view.
        // It starts hidden until that method fades it in.
        descriptionView = (TextView) videoControlView.findViewById(IdRes2.description);
        if (descriptionView != null) {
            descriptionView.setVisibility(GONE);
        }

        return videoControlView;
    }

    @Override
    protected void onHide() {
        super.onHide();
        if (frameLayout != null) {
            frameLayout.setEnabled(false);
        }
        ViewUtils2.hide(overlayView);
    }

    /**
     * Sets the description text, fading it in when descriptions are enabled and clearing
     * and fading it out otherwise.
     *
     * @param text the text.
     */
    public void setDescriptionText(final String text) {
        if (descriptionView == null) {
            return;
        }

        if (showDescription) {
            descriptionView.setText(text);
            ViewUtils2.fadeIn(descriptionView, 300);
        } else {
            descriptionView.setText("");
            ViewUtils2.fadeOut(descriptionView, 300);
        }
    }
}
