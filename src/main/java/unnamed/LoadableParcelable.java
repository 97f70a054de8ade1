/*
 * Parcelable that can load an observable stream of ParcelableItem3, given a context and a
 * CacheWarmer.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface LoadableParcelable extends Parcelable {

    io.reactivex.Observable<ParcelableItem3> load(Context context, CacheWarmer warmer);
}
