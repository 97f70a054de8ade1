/*
 * Turns a media response into a bitmap callback: a present bitmap goes to onBitmapLoaded, a null
 * one to onBitmapFailed.
 */
package unnamed;

import android.graphics.Bitmap;

import tv.periscope.android.ui.chat.AvatarImageView$BitmapCallback;

public final class AvatarBitmapListener implements MediaRequest.Listener {
    public final BitmapLoader.Callback listener;

    public AvatarBitmapListener(AvatarImageView$BitmapCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(MediaResponse result) {
        // The response must be a BitmapResponse, or the cast throws ClassCastException.
        Object bitmap = ((BitmapResponse) result).bitmap;
        BitmapLoader.Callback listener = this.listener;
        if (bitmap != null) {
            listener.onBitmapLoaded((Bitmap) bitmap);
        } else {
            listener.onBitmapFailed();
        }
    }
}
