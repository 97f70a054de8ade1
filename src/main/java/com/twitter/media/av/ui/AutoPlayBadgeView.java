/*
 * Badge over auto-playing media that shows a static duration, a live countdown, an icon or an
 * auto-play label. setAVDataSource picks the static layout from the data source type.
 * resetForPlayback reads the countdown template from a CountdownFormatter and clears the fade
 * state. updateProgress then either hides the duration or rewrites the countdown. When
 * AnimatedGifSupport is enabled, this view never sets the container background, and an equalizer
 * animation replaces the duration during playback; showStaticState restores the icon and text.
 */
package com.twitter.media.av.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AccessibilityUtils2;
import unnamed.AltTextMedia;
import unnamed.AnimatedGifSupport;
import unnamed.AnimationComposition;
import unnamed.ButtonResources;
import unnamed.ComposedAnimation;
import unnamed.CountdownFormatter;
import unnamed.DrawableIds5;
import unnamed.DrawableRes;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.FeatureSwitches;
import unnamed.IconResources4;
import unnamed.IdRes2;
import unnamed.LocaleUtils;
import unnamed.MediaChecks;
import unnamed.ObjectUtils;
import unnamed.ParcelableItem2;
import unnamed.PlaybackProgress;
import unnamed.RelativeTimeFormatter;
import unnamed.StringUtilsKt;
import unnamed.TextRes;
import unnamed.TopicsEntity;
import unnamed.ContextUtils;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;

/**
 * A Duration Badge displaying the remaining duration of a video.
 */
public class AutoPlayBadgeView extends LinearLayout {

  private static final int FADE_DURATION_ANIMATED = 150;
  private static final int FADE_START_DURATION = 2500;

  /**
   * Formatted zero, shown at inflation before any data source or progress arrives.
   */
  private static final String zeroDurationText = RelativeTimeFormatter.formatElapsedClock(0);

  private ImageView iconView;
  private TextView durationView;
  private TextView autoPlayLabel;
  private ViewGroup badgeContainer;
  private View altTextView;
  private LottieAnimationView equalizerView;

  /**
   * Last formatted clock written to durationView, used to skip redundant setText calls; cleared by
   * resetForPlayback.
   */
  private String lastDisplayedText;
  private boolean hasElementNextToDuration;
  private String durationText;
  /**
   * Format template passed to String.format with the formatted clock as its argument; while null,
   * updateCountdown does nothing.
   */
  private String countdownText;
  private TopicsEntity avDataSource;
  private ParcelableItem2 avMedia;
  private boolean shouldFadeOutOverride;
  private CountdownFormatter countdownFormatter;
  /**
   * -1 marks that no fade start has been recorded; shouldFadeOut sets it from the first progress
   * position after resetForPlayback.
   */
  long fadeStartTime = -1;

  public AutoPlayBadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AutoPlayBadgeView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // badgeContainer and altTextView are null-checked later, so layouts may omit them.
    // equalizerView is only looked up when AnimatedGifSupport is enabled and stays null otherwise.
    badgeContainer = findViewById(IdRes2.badge_container);
    durationView = findViewById(IdRes2.duration);
    durationView.setText(zeroDurationText);
    iconView = findViewById(IdRes2.icon);
    autoPlayLabel = findViewById(IdRes2.auto_play_label);
    altTextView = findViewById(IdRes2.alt_text_badge);
    if (!AnimatedGifSupport.isEnabled()) {
      if (badgeContainer != null) {
        badgeContainer.setBackgroundResource(DrawableIds5.badge_background);
      }
    } else {
      equalizerView = findViewById(IdRes2.equalizer);
    }
  }

  /**
   * Sets a media item's data source and styles the duration badge appropriately.
   *
   * @param topicsEntity The media data source.
   */
  public void setAVDataSource(TopicsEntity topicsEntity) {
    avDataSource = topicsEntity;
    // Cleared so a previous item's duration is not shown again by showStaticState for types that
    // set no duration text.
    durationText = null; // reset
    // Types 0, 1, 4 and 7 use the display name as the duration, type 3 shows the icon or the
    // auto-play label, type 2 shows the icon only and type 8 hides the duration. Any other type
    // changes no views.
    switch (topicsEntity.getType()) {
      case 0:
      case 1:
      case 4:
      case 7:
        durationText = topicsEntity.getDisplayName();
        if (hasDurationText()) {
          durationView.setText(durationText);
          setTimeDurationVisibility(View.VISIBLE);
        } else {
          setTimeDurationVisibility(View.GONE);
        }
        if (AnimatedGifSupport.isEnabled()) {
          iconView.setImageResource(DrawableRes.badge_icon);
          iconView.setVisibility(View.VISIBLE);
        } else {
          iconView.setVisibility(View.GONE);
        }
        break;
      case 3:
        if (AnimatedGifSupport.isEnabled()) {
          iconView.setImageResource(DrawableRes.badge_icon);
          showIconOnly();
        } else {
          showAutoPlayLabel();
          resetLayoutMargins();
          // The alt text badge is shown only when the view exists, the entity is AltTextMedia, the
          // feature switch is on and the alt text is non-empty.
          if (altTextView != null && topicsEntity instanceof AltTextMedia
                  && FeatureSwitches.get().isEnabled("android_expose_alt_text_enabled")
                  && StringUtilsKt.isNotEmpty(((AltTextMedia)topicsEntity).getAltText())) {
            ViewUtils.setPaddingStart(altTextView, getResources().getDimensionPixelSize(
                    ButtonResources.badge_padding));
            altTextView.setVisibility(View.VISIBLE);
          }
        }
        break;
      case 2:
        if (AnimatedGifSupport.isEnabled()) {
          iconView.setImageResource(DrawableRes.badge_icon);
        } else {
          iconView.setImageResource(IconResources4.badge_icon_legacy);
        }
        showIconOnly();
        break;
      case 8:
        setTimeDurationVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  private boolean hasDurationText() {
    return StringUtilsKt.isNotEmpty(durationText);
  }

  public void setTimeDurationVisibility(int visibility) {
    durationView.setVisibility(visibility);
  }

  private void showIconOnly() {
    durationView.setVisibility(View.GONE);
    autoPlayLabel.setVisibility(View.GONE);
    iconView.setVisibility(View.VISIBLE);
  }

  private void showAutoPlayLabel() {
    autoPlayLabel.setText(TextRes.auto_play_label);
    autoPlayLabel.setVisibility(View.VISIBLE);
    durationView.setVisibility(View.GONE);
    iconView.setVisibility(View.GONE);
  }

  /**
   * Replaces the outer margins with uniform inner padding. It does nothing while the view has no
   * layout params yet.
   */
  private void resetLayoutMargins() {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
    if (params != null) {
      int paddingRes = getResources().getDimensionPixelSize(ButtonResources.badge_padding);
      params.setMargins(0, 0, 0, 0);
      setPadding(paddingRes, paddingRes, paddingRes, paddingRes);
      setLayoutParams(params);
    }
  }

  /**
   * Sets a media items data source.
   *
   * @param media The media data source.
   */
  public void setAvMedia(final ParcelableItem2 media) {
    avMedia = media;
  }

  /**
   * The countdown is recomputed only if one was already computed and both data sources are set;
   * otherwise the new formatter is used at the next resetForPlayback.
   */
  public void setCountdownFormatter(CountdownFormatter countdownFormatter) {
    this.countdownFormatter = countdownFormatter;
    if (!(countdownText == null || avMedia == null || avDataSource == null)) {
      countdownText = countdownFormatter.formatCountdown(avMedia, avDataSource);
    }
  }

  /**
   * A null composition is ignored. With no equalizer view, an error naming the data source id is
   * reported, but only once a data source has been set.
   */
  public void setEqualizerComposition(ComposedAnimation composedAnimation) {
    if (equalizerView != null) {
      final AnimationComposition composition = composedAnimation.composition;
      if (composition != null) {
        equalizerView.setComposition(composition);
      }
    } else if (avDataSource != null) {
      ErrorReporter.report(new ErrorReport(
              new NullPointerException("Unable to set composition for Tweet ID: " + avDataSource.getId()))
      );
    }
  }

  /**
   * The RTL-aware background is chosen either way but applied only when AnimatedGifSupport is
   * disabled.
   */
  private void updateBackground(final boolean hasNextToTimeView) {
    if (badgeContainer == null) {
      return;
    }
    int bgRes;
    if (hasNextToTimeView) {
      bgRes = ContextUtils.isRtl(getContext())
              ? DrawableIds5.badge_background_with_element_rtl
              : DrawableIds5.badge_background_with_element;
    } else {
      bgRes = DrawableIds5.badge_background;
    }
    if (!AnimatedGifSupport.isEnabled()) {
      badgeContainer.setBackgroundResource(bgRes);
    }
  }

  /**
   * Sets whether this view has an element next to the time duration view.
   *
   * @param hasElement {@code true} if there is an element, and {@code false} otherwise.
   */
  public void setHasElementNextToDuration(final boolean hasElement) {
    hasElementNextToDuration = hasElement;
    updateBackground(hasElement);
  }

  public void setShouldFadeOutBadgeOverride(final boolean override) {
    shouldFadeOutOverride = override;
  }

  private boolean isMediaPresent() {
    return MediaChecks.isPresent(avMedia);
  }

  /**
   * isMediaPresent is checked first, so shouldFadeOut, and with it the recording of fadeStartTime,
   * runs only when media is absent.
   */
  public void updateProgress(final PlaybackProgress progress) {
    if (!isMediaPresent() && shouldFadeOut(progress)) {
      setTimeDurationVisibility(View.GONE);
    } else {
      updateCountdown(progress);
    }
  }

  /**
   * Remaining time is duration minus position, or 0 for unknown durations. For example, duration
   * 10000 and position 4000 format 6000. The text is rewritten only when the formatted clock
   * differs from the last one shown.
   */
  private void updateCountdown(final PlaybackProgress progress) {
    if (countdownText != null) {
      final long elapsed = progress.isUnknownDuration() ? 0 : progress.duration - progress.position;
      final String formatted = RelativeTimeFormatter.formatElapsedClock(elapsed);
      if (ObjectUtils.equal(formatted, lastDisplayedText)) {
        return;
      }
      lastDisplayedText = formatted;
      durationView.setText(String.format(LocaleUtils.getLocale(), countdownText, formatted));
    }
  }

  /**
   * The first call records the position as the start and returns false. For example, with start
   * 1000, position 3500 gives a difference of 2500, which is not above FADE_START_DURATION, so the
   * result is false; 3501 returns true. The override returns false before anything is recorded.
   */
  boolean shouldFadeOut(final PlaybackProgress progress) {
    if (shouldFadeOutOverride) {
      return false;
    }
    if (fadeStartTime == -1) {
      fadeStartTime = progress.position;
    }
    return progress.position - fadeStartTime > FADE_START_DURATION;
  }

  public void playEqualizerAnimation() {
    if (equalizerView != null) {
      // Passes the 150 fade duration and a GONE end state for the equalizer to ViewUtils2.animate.
      ViewUtils2.animate(equalizerView, FADE_DURATION_ANIMATED, null, GONE);
    }
  }

  /**
   * Restores the static duration and, in animated mode, the icon in place of the equalizer.
   */
  public void showStaticState() {
    if (hasDurationText()) {
      durationView.setText(durationText);
      setTimeDurationVisibility(View.VISIBLE);
    }
    if (AnimatedGifSupport.isEnabled()) {
      iconView.setImageResource(DrawableRes.badge_icon);
      iconView.setVisibility(View.VISIBLE);
      if (equalizerView != null) {
        equalizerView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Must run before progress updates. It resets the fade and the text cache, creates a default
   * formatter if none was set and computes the countdown template even when the data sources are
   * null.
   */
  public void resetForPlayback() {
    fadeStartTime = -1;
    lastDisplayedText = null;

    if (countdownFormatter == null) {
      countdownFormatter = new CountdownFormatter(getContext());
    }
    countdownText = countdownFormatter.formatCountdown(avMedia, avDataSource);

    if (badgeContainer != null) {
      updateBackground(hasElementNextToDuration);
      if (!AnimatedGifSupport.isEnabled()) {
        badgeContainer.setVisibility(View.VISIBLE);
      }
    }
    if (AnimatedGifSupport.isEnabled()) {
      setTimeDurationVisibility(View.GONE);
      iconView.setVisibility(View.GONE);

      // The equalizer plays only for types other than 2 and 3, once its composition is loaded, and
      // its animation is skipped when system animations are disabled.
      if (avDataSource != null && (avDataSource.getType() != 2) && (avDataSource.getType() != 3)) {
        if (equalizerView != null && equalizerView.getComposition() != null) {
          equalizerView.setVisibility(View.VISIBLE);
          if (!AccessibilityUtils2.isAnimationDisabled()) {
            equalizerView.playAnimation();
          }
        }
      }
    }
  }
}
