package unnamed

import android.annotation.SuppressLint

/**
 * Converts this rect to [FloatRect].
 */
@SuppressLint("RestrictedApi")
internal fun rzo.toDomainModel(): FloatRect {
    // The b, d, c, a argument order is the field mapping; keep it intact.
    return FloatRect(b(), d(), c(), a())
}
