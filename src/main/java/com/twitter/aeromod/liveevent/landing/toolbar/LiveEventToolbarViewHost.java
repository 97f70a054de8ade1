/*
 * Drives the live event toolbar's elevation and fade-on-scroll behavior. The constructor
 * subscribes to LiveEventState progress and feeds each distinct value to ViewHolder.applyAlpha,
 * which scales the view's captured elevation while fading is enabled. The ToolbarView methods,
 * exposed to the presenter through attach(this), toggle fading and show or hide the toolbar
 * through the FadeOnScrollToolbarBehavior that the ViewHolder installs. onDestroy releases the
 * subscription and detaches the presenter.
 */
package com.twitter.aeromod.liveevent.landing.toolbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.twitter.model.liveevent.LiveEventConfiguration;
import com.twitter.ui.navigation.toolbar.fadeonscroll.FadeOnScrollToolbarBehavior;

import unnamed.BaseViewHolder2;
import unnamed.LiveEventLandingPageKt;
import unnamed.LiveEventState;
import unnamed.RandomUtils;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle2;
import io.reactivex.disposables.CompositeDisposable;

/**
 * View host for Live Event's toolbar.
 */
public class LiveEventToolbarViewHost extends ViewDelegateBase implements LiveEventToolbarPresenter.ToolbarView {
  private final CompositeDisposable disposables = new CompositeDisposable();

  private final LiveEventToolbarPresenter presenter;
  private final LiveEventState eventState;
  private final ViewHolder viewHolder;
  private final LiveEventConfiguration configuration;

  /**
   * Set by the first progress value and never reset. Until then, updateVisibility may zero the
   * elevation.
   */
  private boolean wasShown = false;

  public LiveEventToolbarViewHost(
      ViewLifecycle2 host,
      ViewHolder viewHolder,
      LiveEventToolbarPresenter presenter,
      LiveEventState eventState,
      LiveEventConfiguration configuration) {
    super(host);
    this.presenter = presenter;
    this.viewHolder = viewHolder;
    this.eventState = eventState;
    this.configuration = configuration;

    // Progress is mapped to its value field and de-duplicated, so applyAlpha runs only on change;
    // for example, 0.5, 0.5, 0.7 causes two calls.
    disposables.add(
        eventState
            .observeProgress()
            .map(progress -> { return progress.value; })
            .distinctUntilChanged()
            .doOnNext(progress -> {
              wasShown = true;
            })
            .subscribe(viewHolder::applyAlpha));
    // Runs after every field is assigned, so any ToolbarView call the presenter makes from attach
    // sees a fully initialized view.
    presenter.attach(this);
  }

  /**
   * Raises the toolbar above its siblings. If no progress has arrived yet and the event is shown,
   * it sets the elevation to 0.
   */
  private void updateVisibility() {
    viewHolder.bringToFront();
    if (!wasShown && eventState.isShown()) {
      viewHolder.resetAlpha();
    }
  }

  @Override
  public void requestShow() {
    this.show();
  }

  /**
   * Releases the subscriptions and detaches from the presenter.
   */
  @Override
  protected void onDestroy() {
    // Clearing first stops progress values from reaching the view holder once the presenter is
    // detached.
    disposables.clear();
    presenter.detach();
    super.onDestroy();
  }

  @Override
  public void disableFade() {
    viewHolder.setFadeEnabled(false);
    updateVisibility();
  }

  @Override
  public void hideBehavior() {
    viewHolder.hideBehavior();
  }

  @Override
  public void showBehaviorInstantly() {
    // Skipped when the event uses the redesign, which leaves the behavior's toolbar position
    // untouched.
    if (!LiveEventLandingPageKt.shouldUseRedesign(configuration.eventId)) {
      viewHolder.showBehaviorInstantly();
    }
  }

  @Override
  public void show() {
    viewHolder.show();
  }

  @Override
  public void enableFade() {
    viewHolder.setFadeEnabled(true);
    updateVisibility();
  }

  public static class ViewHolder extends BaseViewHolder2 {
    private final View view;
    private final FadeOnScrollToolbarBehavior behavior;

    /**
     * Elevation read once at construction. applyAlpha scales this value, not the current
     * elevation, so repeated calls don't compound.
     */
    private final float baseAlpha;
    /**
     * Defaults to false, so applyAlpha restores baseAlpha until enableFade is called.
     */
    private boolean fadeEnabled;

    ViewHolder(
        View view,
        FadeOnScrollToolbarBehavior behavior) {
      super(view);
      this.view = view;
      this.baseAlpha = ViewCompat.getElevation(view);
      this.behavior = behavior;

      // The cast in attachBehavior requires CoordinatorLayout.LayoutParams on the view; any other
      // params throw ClassCastException here.
      attachBehavior();
    }

    private void attachBehavior() {
      ((CoordinatorLayout.LayoutParams)view.getLayoutParams()).setBehavior(behavior);
    }

    private static float clampAlpha(float alpha) {
      return RandomUtils.clampFloat(alpha, 0F, 1F);
    }

    public void bringToFront() {
      view.bringToFront();
      // The parent is null while the view is detached. requestLayout on the parent applies the new
      // child order.
      if (view.getParent() != null) {
        view.getParent().requestLayout();
      }
    }

    void hideBehavior() {
      behavior.hideToolbar();
    }

    void showBehaviorInstantly() {
      behavior.showToolbar();
    }

    public void resetAlpha() {
      ViewCompat.setElevation(view, 0F);
    }

    public void setFadeEnabled(boolean fadeEnabled) {
      this.fadeEnabled = fadeEnabled;
    }

    void show() {
      behavior.resetToolbar();
    }

    public void applyAlpha(float alpha) {
      // With baseAlpha 8 and fading on, alpha 0.05 gives 0.4, while alpha 0.5 gives 4, which is
      // clamped to 1. With fading off the result is 8.
      float value = fadeEnabled ? clampAlpha(alpha * baseAlpha) : baseAlpha;
      ViewCompat.setElevation(view, value);
    }
  }
}
