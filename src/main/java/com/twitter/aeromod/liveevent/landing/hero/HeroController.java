/*
 * Drives a media frame and its overlay container: onEvent resets the current hero, picks a hero
 * kind from the event's type, has the graph manager build it into the overlay container, refreshes
 * it and shows or hides the frame. The chosen hero sits in heroHolder, which onAction, canHandle,
 * toggleCollapsed, the save callback and teardown all check before touching it. The collapsed flag
 * is written to and read from a Bundle by the callback registered in the constructor, and is also
 * re-read from visibilityState on restore. The state observer and binder receive lifecycle
 * dispatches only between onStart and onStop.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.media.ui.image.AspectRatioFrameLayout;

import unnamed.AndroidIds;
import unnamed.BundleCallback;
import unnamed.DataDispatcher;
import unnamed.EventDispatcher3;
import unnamed.HeroGraphManager;
import unnamed.LiveEventListener;
import unnamed.LiveEventVideoPresenter;
import unnamed.MediaItem;
import unnamed.MetadataSnapshot;
import unnamed.ModuleEventListener;
import unnamed.NullableOptional;
import unnamed.Preconditions2;
import unnamed.Size3;
import unnamed.StateNotifier;
import unnamed.StateObserver;
import unnamed.VisibilityState;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle2;

/**
 * Besides handling events, this controller is handed to secondary heroes as their state callback,
 * and onPlaybackEnded hides the media frame while keeping the hero held.
 */
public class HeroController extends ViewDelegateBase implements HeroContainerPresenter.Listener, LiveEventVideoPresenter.PlaybackCallback, LiveEventListener {
   /**
    * Empty until onEvent picks a supported type, and emptied again for unsupported types and on
    * teardown; every method that forwards to the hero checks it first.
    */
   private NullableOptional<ModuleEventListener> heroHolder;
   /**
    * Set from visibilityState on save and restore, and cleared after each toggle; toggleCollapsed
    * reads it to choose between forwarding to the hero and toggling visibility.
    */
   private boolean collapsed;
   private final HeroViews heroViews;
   private final HeroContainerPresenter heroDelegate;
   private final LayoutInflater layoutInflater;
   private final LiveEventScribeLogger scribeLogger;
   private final VisibilityState visibilityState;
   private final HeroGraphManager heroFactory;
   private final StateObserver stateObserver;
   private final HeroBinder heroBinder;
   private final EventDispatcher3 lifecycleManager;
   private final DataDispatcher dataDispatcher;
   /**
    * Only its height is used, halved to cap the media frame.
    */
   private final Size3 screenMetrics;

   public HeroController(ViewLifecycle2 rootLifecycle, StateNotifier eventLogger, HeroViews heroViews, HeroContainerPresenter heroDelegate, LiveEventScribeLogger scribeLogger, VisibilityState visibilityState, StateObserver stateObserver, HeroBinder heroBinder, EventDispatcher3 lifecycleManager, HeroGraphManager heroFactory, LayoutInflater layoutInflater, DataDispatcher dataDispatcher, Size3 screenMetricsWarehouse) {
      super(rootLifecycle);
      this.heroHolder = NullableOptional.empty();
      this.collapsed = false;
      this.heroViews = heroViews;
      this.heroDelegate = heroDelegate;
      this.layoutInflater = layoutInflater;
      this.scribeLogger = scribeLogger;
      this.visibilityState = visibilityState;
      this.heroFactory = heroFactory;
      this.stateObserver = stateObserver;
      // The binder is bound to the presenter before the presenter attaches this listener, so both
      // links exist before any presenter callback can reach this controller.
      heroBinder.bind(heroDelegate);
      this.heroBinder = heroBinder;
      this.lifecycleManager = lifecycleManager;
      this.dataDispatcher = dataDispatcher;
      heroDelegate.attach(this);
      this.screenMetrics = screenMetricsWarehouse;
      // The save/restore callback is keyed by the runtime class's canonical name, so the saved
      // flag is filed under a key tied to this controller's class.
      eventLogger.subscribeAll(new BundleCallback() {
         @Override
         public String getKey() {
            return HeroController.this.getClass().getCanonicalName();
         }

         @Override
         public void onSave(Bundle outState) {
            // The collapsed state is only persisted while a hero is shown.
            if (HeroController.this.heroHolder.isPresent()) {
               // The live collapsed state is read at save time, because the field only changes at
               // save, restore and toggle points.
               HeroController.this.collapsed = HeroController.this.visibilityState.isCollapsed();
               outState.putBoolean("is_hero_collapsed", HeroController.this.collapsed);
            }

         }

         @Override
         public void onRestore(Bundle inState) {
            // Falls back to false when the key is missing, which happens whenever no hero was held
            // at save time, since onSave then writes nothing.
            HeroController.this.collapsed = inState.getBoolean("is_hero_collapsed", false);
         }
      });
      // Clicks on the media frame only log the click; they do not change the hero or its
      // visibility.
      heroViews.setClickListener((v) -> {
         this.onHeroClicked(v);
      });
   }

   private void limitHeightToHalfScreen() {
      // Integer division, so a height of 1921 gives a max height of 960.
      this.heroViews.getMediaFrame().setMaxHeight(this.screenMetrics.getHeightDimension() / 2);
   }

   private void onHeroClicked(@SuppressWarnings("unused") View view) {
      this.scribeLogger.logHeroClick();
   }

   /**
    * Lets the current hero reset itself and then removes all views from the overlay container; it
    * does nothing when no hero is held.
    */
   private void resetHero() {
      if (this.heroHolder.isPresent()) {
         this.heroHolder.get().onReset();
         this.heroViews.clearOverlay();
      }

   }

   @Override
   public void hideHero() {
      this.heroViews.hide();
   }

   private void showEventHero(MediaItem item) {
      ModuleEventListener hero = this.heroFactory.createSlateHero(item, this.heroViews.getOverlayContainer());
      this.setHero(hero);
   }

   /**
    * Replaces the held hero without resetting the previous one, so callers rely on onEvent having
    * called resetHero first.
    */
   private void setHero(ModuleEventListener newHero) {
      this.heroHolder = NullableOptional.of(newHero);
      this.heroHolder.get().onRefresh();
   }

   private void showDefaultHero() {
      ModuleEventListener hero = this.heroFactory.createVideoHero(this.heroViews.getOverlayContainer());
      this.setHero(hero);
   }

   private void showSecondaryHero(MediaItem item) {
      // The cast requires the graph manager to return a LiveEventVideoPresenter on this path,
      // otherwise it throws ClassCastException; this controller is then passed in as the hero's
      // state callback.
      LiveEventVideoPresenter hero = (LiveEventVideoPresenter)this.heroFactory.createAudioSpaceHero(item, this.heroViews.getOverlayContainer());
      hero.setStateCallback(this);
      this.setHero(hero);
   }

   @Override
   protected void onViewCreated() {
      super.onViewCreated();
      // Runs after the base setup and caps the media frame at half the screen height.
      this.limitHeightToHalfScreen();
   }

   @Override
   public void onAction(MediaItem trigger) {
      // Triggers are dropped while no hero is held.
      if (this.heroHolder.isPresent()) {
         this.heroHolder.get().onAction(trigger);
      }

   }

   @Override
   protected void onRestore() {
      super.onRestore();
      // Takes the flag from visibilityState, replacing any value set earlier.
      this.collapsed = this.visibilityState.isCollapsed();
   }

   @Override
   public boolean canHandle(MediaItem item) {
      // False while no hero is held; otherwise the hero decides from the item's type.
      return this.heroHolder.isPresent() && this.heroHolder.get().onModuleType(item.type);
   }

   @Override
   public void onMetadata(MetadataSnapshot metadataSnapshot) {
      // The item list goes through orEmptyList before dispatch, and the presenter then gets the
      // snapshot's subject id.
      this.dataDispatcher.dispatch(Preconditions2.orEmptyList(metadataSnapshot.items));
      this.heroDelegate.setSubjectId(metadataSnapshot.subjectId);
   }

   @Override
   protected void onTeardown() {
      // The hero is reset before it is dropped so its overlay views are cleared; the graph is then
      // released and the presenter detached, after which onAction and canHandle find no hero.
      super.onTeardown();
      this.resetHero();
      this.heroHolder = NullableOptional.empty();
      this.heroFactory.releaseGraph();
      this.heroDelegate.detach();
      this.visibilityState.reset();
   }

   @Override
   public void onEvent(MediaItem trigger) {
      // The previous hero is reset first so its views are gone before the new hero is built into
      // the same overlay container.
      this.resetHero();
      // Pick the hero variant by event type; unsupported types hide the hero.
      switch(trigger.type) {
      // Types 0 and 2 share the default hero, 1 and 3 share the secondary hero, and 5 gets the
      // event hero; 4 and every other value fall to default.
      case 0:
         this.showDefaultHero();
         break;
      case 1:
         this.showSecondaryHero(trigger);
         break;
      case 2:
         this.showDefaultHero();
         break;
      case 3:
         this.showSecondaryHero(trigger);
         break;
      case 5:
         this.showEventHero(trigger);
         break;
      default:
         // Unsupported types drop the hero and return early, so show() below is skipped and the
         // frame stays hidden.
         this.heroHolder = NullableOptional.empty();
         this.hideHero();
         return;
      }

      this.heroViews.show();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Paired with the unregistration in onStop, so the observer and binder only get dispatches
      // while started.
      this.lifecycleManager.register(this.stateObserver);
      this.lifecycleManager.register(this.heroBinder);
   }

   @Override
   protected void onStop() {
      super.onStop();
      this.lifecycleManager.unregister(this.stateObserver);
      this.lifecycleManager.unregister(this.heroBinder);
   }

   public void toggleCollapsed() {
      // While a hero is held and collapsed is false, the hero gets the current collapsed and
      // visible states and visibility is left alone. With no hero, or with collapsed true after a
      // save or restore, visibility is toggled and the flag cleared, so the next call goes back to
      // the hero. For example, after a restore with collapsed true, the first call toggles and the
      // second forwards.
      if (!this.heroHolder.isEmpty() && !this.collapsed) {
         this.heroHolder.get().onStateChanged(this.visibilityState.isCollapsed(), this.visibilityState.isVisible());
      } else {
         this.visibilityState.toggle();
         this.collapsed = false;
      }

   }

   @Override
   public void onPlaybackEnded() {
      // Only the frame is hidden; heroHolder keeps the hero, so onAction and canHandle still reach
      // it.
      this.hideHero();
   }

   /**
    * Holds the media frame and overlay container, each looked up once from the parent view; hide
    * and show switch the frame between View.GONE and View.VISIBLE, and hero views are placed in
    * the overlay container.
    */
   public static class HeroViews {
      private final AspectRatioFrameLayout mediaFrame;
      private final FrameLayout overlayContainer;

      HeroViews(View parent) {
         this.mediaFrame = (AspectRatioFrameLayout)parent.findViewById(AndroidIds.media_frame);
         this.overlayContainer = (FrameLayout)parent.findViewById(AndroidIds.overlay_container);
      }

      AspectRatioFrameLayout getMediaFrame() {
         return this.mediaFrame;
      }

      FrameLayout getOverlayContainer() {
         return this.overlayContainer;
      }

      public void hide() {
         this.mediaFrame.setVisibility(8);
      }

      public void clearOverlay() {
         this.overlayContainer.removeAllViews();
      }

      public void setClickListener(View.OnClickListener clickListener) {
         this.mediaFrame.setOnClickListener(clickListener);
      }

      public void show() {
         this.mediaFrame.setVisibility(0);
      }
   }
}
