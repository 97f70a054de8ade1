package unnamed;

import android.os.Parcelable;

/**
 * A piece of media that a view can load: its url and its size in pixels.
 */
public interface SizedMedia extends Parcelable {
    Size3 getSize();

    String getMediaUrl();
}
