package unnamed

import android.graphics.Bitmap

import java.nio.Buffer

/**
 * An interface for a view that displays a Bitmap and can be interacted with
 */
interface BitmapSurface {
    /**
     * Returns the bitmap used by this [BitmapSurface]
     */
    fun getBitmap(): Bitmap

    /**
     * Loads the data from [buffer] into this view's Bitmap.
     *
     * Returns true if the data was loaded into the Bitmap.
     */
    fun offerBuffer(buffer: Buffer): Boolean

    /**
     * Sets the callback fired when there's a user interaction with the object
     * displayed by this [BitmapSurface]
     */
    fun setObjectInteractionListener(listener: () -> UnitValue)

    /**
     * Sets the rotation animation style
     */
    fun setRotationStyle(rotationAnimationType: RotationAnimationType)

    /**
     * Clears the displayed content
     */
    fun clear()

    /**
     * Request any resources being used by this [BitmapSurface] be released
     */
    fun destroy()
}
