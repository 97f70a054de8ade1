/*
 * An image view that forces attachMedia's third flag to false and passes the other arguments
 * through unchanged.
 */
package unnamed;

import android.content.Context;

public class StaticImageView extends ObservableImageView {
    public StaticImageView(Context context, boolean z) {
        super(context, z);
    }

    @Override
    public void attachMedia(String str, Size3 size3, boolean z, boolean z2) {
        super.attachMedia(str, size3, false, z2);
    }
}
