package unnamed

import android.graphics.Bitmap

/** Holds a bitmap reference together with its tag. */
data class FrescoBigPictureImageWrapper(val bitmap: Optional<Bitmap>, val tag: Int)
