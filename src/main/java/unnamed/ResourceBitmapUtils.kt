/*
 * Loads a drawable resource, casts it to BitmapDrawable and wraps its bitmap as a Sized2.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

fun Sized2.Companion.imageFromResource(res: Resources, id: Int): Sized2 =
        BitmapImages.fromBitmap((res.getDrawable(id, null) as BitmapDrawable).bitmap)
