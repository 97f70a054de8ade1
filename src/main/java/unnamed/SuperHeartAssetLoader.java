package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle;

/**
 * Asset lookups are keyed by a string and return deferred results. getLabel alone returns its
 * value directly and is keyed by an Integer.
 */
public interface SuperHeartAssetLoader
{
    io.reactivex.a<SuperHeartStyle> getSuperHeartStyle(final String p0);
    
    io.reactivex.a<Bitmap> getBitmap(final String p0);
    
    io.reactivex.a<Drawable> getDrawable(final String p0);
    
    io.reactivex.a<Drawable> getHeartDrawable(final String p0);
    
    io.reactivex.a<Drawable> getBadgeDrawable(final String p0);
    
    String getLabel(final Integer p0);
}
