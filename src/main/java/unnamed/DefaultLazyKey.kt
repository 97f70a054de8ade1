package unnamed

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param index the index of the item this key stands for.
 */
@SuppressLint("BanParcelableUsage")
@Parcelize
private data class DefaultLazyKey(private val index: Int) : Parcelable {
    /**
     * Empty, but lets extensions be declared on DefaultLazyKey.Companion.
     */
    companion object
}
