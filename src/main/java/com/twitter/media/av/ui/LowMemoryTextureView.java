/*
 * Texture host that picks where its SurfaceTexture comes from by device memory. On devices with at
 * most 512 MB total it always acquires one from the renderer's texture controller. Otherwise it
 * uses the superclass texture and falls back to the controller when that is null. Its surface
 * owner holds the view and controller weakly; when asked whether it is releasable, it removes the
 * texture view and unregisters itself. Managed textures are detached from their GL context in
 * prepareSurfaceTexture.
 */
package com.twitter.media.av.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;

import java.lang.ref.WeakReference;

import unnamed.ManagedSurfaceTexture;
import unnamed.SurfaceTextureProvider;
import unnamed.SurfaceController;
import unnamed.SurfaceTextureController;
import unnamed.SurfaceType;
import unnamed.ErrorReporter;

/**
 * A texture view container that uses the shared surface texture on low memory devices, or
 * when no own surface texture is available, and removes its texture view once released.
 */
public class LowMemoryTextureView extends TextureHostView {
    /**
     * Consulted on every getSurfaceTexture call; the DEFAULT provider caches total memory after
     * its first positive reading.
     */
    private final DeviceMemory.MemoryInfoProvider memoryProvider;

    /**
     * Takes the memory provider as a parameter so it can be supplied; the public constructor
     * passes DEFAULT.
     */
    LowMemoryTextureView(Context context, SurfaceController videoAttachment,
                         SurfaceTextureProvider surfaceTextureProvider,
                         DeviceMemory.MemoryInfoProvider memoryProvider,
                         SurfaceType surfaceType) {
        super(context, videoAttachment, surfaceTextureProvider, surfaceType);
        this.memoryProvider = memoryProvider;
    }

    public LowMemoryTextureView(Context context, SurfaceController videoAttachment,
                                SurfaceTextureProvider surfaceTextureProvider,
                                SurfaceType surfaceType) {
        this(context, videoAttachment, surfaceTextureProvider,
                DeviceMemory.MemoryInfoProvider.DEFAULT, surfaceType);
    }

    /**
     * Used by WeakReleaseCallback to drop the texture view once the controller asks whether the
     * surface can be released.
     */
    static void removeViewFromCallback(LowMemoryTextureView view) {
        view.removeTextureView();
    }

    private void removeTextureView() {
        // Guarded so that a texture view that was never added, or was already removed, is not
        // removed again.
        if (isTextureViewAdded()) {
            removeView(textureView);
        }
    }

    @Override
    protected SurfaceTexture getSurfaceTexture() {
        // The limit is inclusive: exactly 536870912 bytes (512 MB) counts as low memory, while one
        // byte more takes the other branch.
        if (DeviceMemory.isLowMemory(getContext(), memoryProvider)) {
            return playerAttachment.getRenderer().getTextureController().acquireSurfaceTexture(getTextureConsumer());
        } else {
            SurfaceTexture st = super.getSurfaceTexture();
            // The controller is the fallback whenever the superclass has no texture.
            return st != null ? st : playerAttachment.getRenderer().getTextureController().acquireSurfaceTexture(getTextureConsumer());
        }
    }

    @Override
    protected SurfaceTextureController.SurfaceOwner createSurfaceOwner() {
        // Both references are weak, so the controller keeping this owner does not keep the view or
        // the controller itself reachable.
        return new WeakReleaseCallback(this, playerAttachment.getRenderer().getTextureController());
    }

    @Override
    public void release() {
        // Only releases the texture and does not call the superclass release.
        releaseTexture();
    }

    @Override
    protected void prepareSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture instanceof ManagedSurfaceTexture) {
            // Only ManagedSurfaceTexture instances are detached; any other texture is reported
            // without throwing and stays attached.
            surfaceTexture.detachFromGLContext();
        } else {
            ErrorReporter.report(new RuntimeException("prepareSurfaceTexture called with " +
                    "non-SafeSurfaceTexture"));
        }
    }

    private static class WeakReleaseCallback implements SurfaceTextureController.SurfaceOwner {
        final WeakReference<LowMemoryTextureView> viewRef;
        final WeakReference<SurfaceTextureController> playerRef;

        WeakReleaseCallback(LowMemoryTextureView view,
                            SurfaceTextureController playerController) {
            viewRef = new WeakReference<>(view);
            playerRef = new WeakReference<>(playerController);
        }

        /**
         * The check has side effects: it removes the texture view and clears this callback,
         * skipping any referent already collected, and it always returns true.
         */
        @Override
        public boolean isReleasable() {
            LowMemoryTextureView view = viewRef.get();
            if (view != null) {
                removeViewFromCallback(view);
            }

            SurfaceTextureController playerController = playerRef.get();
            if (playerController != null) {
                playerController.clearCallback(this);
            }

            return true;
        }
    }
}
