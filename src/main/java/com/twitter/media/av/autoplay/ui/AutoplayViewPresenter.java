/*
 * Base presenter that starts autoplay of one item inside a container view. Subclasses supply bind
 * and onDetach, while this class keeps the context weakly and holds a replaceable PlayerBuilder.
 * Clicks go to a supplied listener or, by default, to this presenter, whose onClick starts
 * playback through a throttle. Both playback paths go through buildPlayer, which resets the
 * builder and sets it up for itemKey with autoplay on, and they play only while the context can
 * still be reached.
 */
package com.twitter.media.av.autoplay.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.media.av.ui.PlayerContainer;

import java.lang.ref.WeakReference;

import unnamed.AppGraph;
import unnamed.AutoplayArgs;
import unnamed.CastUtils;
import unnamed.Controller;
import unnamed.ItemState;
import unnamed.ItemViewHost;
import unnamed.ObjectUtils;
import unnamed.PlayerBuilder;
import unnamed.PlayerItem;
import unnamed.ServiceHandle;
import unnamed.SurfaceController;
import unnamed.Throttle;
import unnamed.TopicsEntity;
import unnamed.ViewState;

/**
 * Presenter for displaying an autoplay surface.
 */
public abstract class AutoplayViewPresenter implements ItemViewHost, View.OnClickListener {

    /**
     * Autoplay view presenter factory.
     */
    public interface AutoplayPresenterFactory {

        /**
         * Creates a presenter for the given activity, container and autoplay arguments; callers
         * obtain the concrete factory through getFactory.
         */
        AutoplayViewPresenter create(Activity activity, ViewGroup container, AutoplayArgs args);
    }

    /**
     * onClick starts playback only when allow() returns true, so a click that the throttle rejects
     * is dropped.
     */
    private final Throttle clickThrottle = Throttle.create();
    /**
     * Held weakly so this presenter does not keep the context reachable; getContext returns null
     * once it is cleared, and both playback methods then do nothing.
     */
    private final WeakReference<Context> contextRef;
    protected final TopicsEntity itemKey;
    protected final ViewGroup container;
    protected View.OnClickListener clickListener;
    protected final ViewState viewState;
    protected Controller controller;
    /**
     * Can be swapped through setPlayerBuilder; buildPlayer calls reset() on it before each use.
     */
    protected PlayerBuilder playerBuilder;

    protected AutoplayViewPresenter(
            Context context, ViewGroup container, ViewState pipState,
            TopicsEntity itemKey, PlayerBuilder player, View.OnClickListener clickListener) {
        this.contextRef = new WeakReference<>(context);
        this.container = container;

        this.playerBuilder = player;
        this.viewState = pipState;
        this.itemKey = itemKey;
        // Falls back to this presenter when no listener is given.
        this.clickListener = ObjectUtils.defaultIfNull(clickListener, this);
    }

    /**
     * Looks up the factory from the AppGraph singleton on each call rather than caching it.
     */
    public static AutoplayPresenterFactory getFactory() {
        return AppGraph.getInstance().getAutoplayPresenterFactory();
    }

    @Override
    public void onShow() { }

    @Override
    public void onHide() { }

    public abstract void onDetach();

    public void onShown() { }

    public void onHidden() { }

    @Override
    public boolean isVisible() { return false; }

    public abstract void bind(ServiceHandle resources, ItemState state);

    public void setPlayerBuilder(PlayerBuilder playerBuilder) {
        this.playerBuilder = playerBuilder;
    }

    @Override
    public View getContentView() { return container; }

    /**
     * Returns null by default, so callers must handle a missing surface controller.
     */
    public SurfaceController getInfo() {
        return null;
    }

    protected PlayerBuilder buildPlayer() {
        // Starts from playerBuilder.reset(), then targets itemKey with autoplay enabled;
        // startPlayback and startPlaybackOn both play from this result.
        return playerBuilder.reset().forItem(itemKey).setAutoplay(true);
    }

    protected Context getContext() {
        return this.contextRef.get();
    }

    protected void startPlayback() {
        Context context = getContext();
        // The context may already have been collected, and then playback is skipped instead of
        // passing null to play.
        if (context != null) {
            buildPlayer().play(context);
        }
    }

    protected void startPlaybackOn(PlayerItem item) {
        Context context = getContext();
        if (context != null) {
            // The item's raw view is cast to PlayerContainer through CastUtils with a null third
            // argument, and whatever comes back goes straight to withContainer.
            PlayerContainer surface = CastUtils.cast(item.getRawView(), PlayerContainer.class, null);
            buildPlayer().withContainer(surface).play(context);
        }
    }

    public void setController(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (clickThrottle.allow()) {
            startPlayback();
        }
    }
}
