/*
 * Wraps an ExoPlayer SubtitleView that fills this frame and scales caption text by a view type
 * read from the captionsViewType attribute or set later. setStyle stores the caption text fraction
 * and applies it, and onLayout applies it again on bounds changes for non-zero types. The final
 * fractional size is 0.0533 times the adjusted fraction.
 */
package com.twitter.media.av.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.List;

import unnamed.CaptionSettings;
import unnamed.Cue;
import unnamed.SubtitleStyleable;

public class ClosedCaptionsView extends FrameLayout {
  protected final SubtitleView subtitleView;

  /**
   * 0 is the default, and onLayout does not apply the text scale while the type is 0.
   */
  private int viewType = 0;

  private float currentTextFraction = 1.0f;

  public ClosedCaptionsView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ClosedCaptionsView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    subtitleView = new SubtitleView(context);
    addView(subtitleView);

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
      SubtitleStyleable.ClosedCaptionsView, 0, 0);

    try {
      viewType = typedArray.getInteger(SubtitleStyleable.ClosedCaptionsView_captionsViewType, 0);
    } finally {
      typedArray.recycle();
    }
  }

  public void setCurrentViewType(int captionsStyle) {
    viewType = captionsStyle;
  }

  private boolean isLandscapeMode() {
    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
            && viewType == 3;
  }

  private boolean isPortraitMode() {
    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
            && viewType == 3;
  }

  /**
   * Fractions below 1 pass through and larger ones lose 0.5, so 1.0 becomes 0.5 and 1.5 becomes
   * 1.0.
   */
  private static float reduceFraction(final float textFraction) {
    return textFraction < 1 ? textFraction : textFraction - .5f;
  }

  /**
   * Types 1, 2 and 4, and type 3 in landscape, add 0.4; type 3 in portrait and type 7 are reduced;
   * type 5 adds 0.1. For example, type 1 at 1.0 gives 1.4, a size of about 0.0746.
   */
  private float computeTextFraction(final float textFraction) {
    if (viewType == 1 || viewType == 2 || viewType == 4
            || isLandscapeMode()) {
      return textFraction + .4f;
    }

    if (isPortraitMode()) {
      return reduceFraction(textFraction);
    }

    if (viewType == 5) {
      return textFraction + .1f;
    } else if (viewType == 7) {
      return reduceFraction(textFraction);
    }
    return textFraction;
  }

  protected void applyTextScale(final float textFraction) {
    final float newTextFraction = computeTextFraction(textFraction);
    subtitleView.setFractionalTextSize(0.0533f * newTextFraction);
  }

  @Override
  protected void onLayout(final boolean changed, final int l, final int t, final int r,
                          final int b) {
    // The subtitle view is sized to fill this view on every pass. On a bounds change with a
    // non-zero type, the fraction from setStyle is applied again.
    super.onLayout(true, l, t, r, b);

    if (subtitleView.getVisibility() != GONE) {
      subtitleView.layout(0, 0, getWidth(), getHeight());
    }

    // changed is the value the framework passed in, since only the superclass call receives a
    // forced true.
    if (changed && viewType != 0) {
      applyTextScale(currentTextFraction);
    }
  }

  /**
   * Takes a dimension resource id, not pixels. It pads the subtitle view rather than this frame,
   * then requests layout so the padding takes effect.
   */
  public void setPadding(final int paddingRes) {
    int pad = getResources().getDimensionPixelSize(paddingRes);
    subtitleView.setPadding(pad, pad, pad, pad);
    requestLayout();
  }

  /**
   * Sets the style of the captions.
   *
   * @param captionSettings The {@link CaptionSettings} to use.
   */
  public void setStyle(final CaptionSettings captionSettings) {
    subtitleView.setStyle(captionSettings.captionStyle);
    // Stored so onLayout can apply the same fraction again after a bounds change.
    currentTextFraction = captionSettings.textFraction;
    applyTextScale(currentTextFraction);
  }

  public void setSubtitles(final List<Cue> cues) {
    subtitleView.setCues(cues);
    invalidate();
  }
}
