/*
 * Texture view that keeps the last ManagedSurfaceTexture it was given. When the surface becomes
 * available again, it puts that texture back in place of the one the framework passes in, then
 * signals readiness and the new size. Destruction returns false, so under the TextureView listener
 * contract the framework does not release the texture. The frame listener is cleared instead, so
 * the texture survives for the next restore.
 */
package com.twitter.media.av.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;

import unnamed.ManagedSurfaceTexture;
import unnamed.SurfaceController;
import unnamed.SurfaceTextureController;

public class SafeTextureView extends PlayerTextureView {
    SurfaceTextureController.SurfaceOwner frameCallback;

    public SafeTextureView(Context context,
                           SurfaceController playerSurface,
                           SurfaceTextureController.SurfaceOwner frameCallback) {
        super(context, playerSurface);
        setFrameCallback(frameCallback);
    }

    private void setFrameCallback(SurfaceTextureController.SurfaceOwner frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    protected boolean getOnSurfaceDestroyedReturnValue() {
        // Returning false tells TextureView the texture is not released after the destroy
        // callback, which is what lets savedTexture be reused later.
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Restore the saved texture instead of the one passed in.
        SurfaceTexture localTexture = savedTexture;
        // Null until a managed texture has been set; in that case the framework's texture stays in
        // use.
        if (localTexture != null) {
            setSurfaceTexture(localTexture);
        }

        // Restoring comes first so that readiness and the size update apply to the saved texture.
        onTextureReady();

        updateTextureSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        boolean shouldNotify = getOnSurfaceDestroyedReturnValue();
        // The listener is cleared only when the texture is kept, so a kept texture does not go on
        // delivering frames to a detached view.
        if (surfaceTexture != null && !shouldNotify) {
            //Unregister the frame callback.
            surfaceTexture.setOnFrameAvailableListener(null);
        }

        return shouldNotify;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // No op.
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        SurfaceTexture currTexture = getSurfaceTexture();
        // Setting the current texture again, or any non-managed texture, is ignored, so
        // savedTexture only ever holds a ManagedSurfaceTexture.
        if (currTexture != surfaceTexture
                && surfaceTexture instanceof ManagedSurfaceTexture) {
            savedTexture = surfaceTexture;
            super.setSurfaceTexture(savedTexture);
        }
    }
}
