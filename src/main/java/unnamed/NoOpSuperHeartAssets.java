/*
 * Implements SuperHeartAssetLoader without loading any assets. Every loader method returns an
 * RxJava Observable that completes at once without emitting an item, and getLabel returns an empty
 * string for any count, including null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle;

public class NoOpSuperHeartAssets implements SuperHeartAssetLoader
{
    @Override
    public io.reactivex.Observable<SuperHeartStyle> getSuperHeartStyle(String s)
    {
        // Subscribers receive only onComplete, so code waiting for a style never gets a value.
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<Bitmap> getBitmap(String s)
    {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<Drawable> getDrawable(String s)
    {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<Drawable> getHeartDrawable(String s)
    {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<Drawable> getBadgeDrawable(String s)
    {
        return io.reactivex.Observable.empty();
    }

    @Override
    public String getLabel(Integer count)
    {
        return "";
    }
}
