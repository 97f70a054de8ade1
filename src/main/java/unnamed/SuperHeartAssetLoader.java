/*
 * Loads super heart assets as RxJava observables keyed by a string: the style, a bitmap, and
 * drawables for the heart and badge. It also gives a label for an integer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle;

public interface SuperHeartAssetLoader
{
    io.reactivex.Observable<SuperHeartStyle> getSuperHeartStyle(final String p0);
    
    io.reactivex.Observable<Bitmap> getBitmap(final String p0);
    
    io.reactivex.Observable<Drawable> getDrawable(final String p0);
    
    io.reactivex.Observable<Drawable> getHeartDrawable(final String p0);
    
    io.reactivex.Observable<Drawable> getBadgeDrawable(final String p0);
    
    String getLabel(final Integer p0);
}
