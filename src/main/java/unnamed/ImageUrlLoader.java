package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads images by URL into views, or as bitmaps handed to a callback; the broadcast screens get it
 * from their host.
 */
public interface ImageUrlLoader {

    /**
     * Told of a bitmap that loaded, or why it didn't.
     */
    interface ImageLoaderCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed(Exception e);
    }

    /**
     * Told of an image that loaded, or the error that stopped it.
     */
    interface ImageLoadListener {
        void onSuccess(Bitmap bitmap);

        void onError(Exception e);
    }

    void load(Context context, String url, ImageView imageView);

    void load(Context context, String url, ImageLoadListener listener);

    void load(Context context, String url, ImageLoaderCallback callback);

    void loadWithPrevious(Context context, String previousUrl, String url, ImageView imageView);

    void loadBitmap(Context context, String url, int width, int height, ImageLoaderCallback callback);

    void loadDrawable(Context context, Drawable drawable, ImageView imageView);

    Bitmap getBitmap(String key);
}
