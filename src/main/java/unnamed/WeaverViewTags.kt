package unnamed

import android.view.View

/**
 * Reads the tags that the weaver keeps on views under [TagKeys].
 */
object WeaverViewTags {
    /** The value tagged on the view under the key, or null. */
    @JvmStatic
    fun getTagValue(view: View, key: Int): Any? = view.getTag(key)
}
