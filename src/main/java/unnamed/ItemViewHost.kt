/*
 * Contract for an optional content view, a visibility flag and shown/hidden callbacks. EMPTY is a
 * no-op instance that has no view and is never visible.
 */
package unnamed

import android.view.View

interface ItemViewHost {

    val contentView: View?

    val isVisible: Boolean

    fun onShown()

    fun onHidden()

    companion object {

        @JvmField
        val EMPTY: ItemViewHost = object : ItemViewHost {
            override val contentView: View?
                get() = null
            override val isVisible: Boolean
                get() = false

            override fun onShown() { }
            override fun onHidden() { }
        }
    }
}
