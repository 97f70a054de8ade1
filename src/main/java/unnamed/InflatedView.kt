/*
 * Holds a layout resource and inflates it only on the first getBinder call; the Factory fixes the
 * LayoutInflater so callers pass just the resource id and root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A promise of a [View] derived by inflating an xml resource.
 */
class InflatedView(private val inflater: LayoutInflater, private val layoutResId: Int, private val rootViewGroup: ViewGroup?) : ItemHost {

    /**
     * Inflation runs once; with a non-null root, LayoutInflater.inflate attaches the new view to
     * that root.
     */
    private val viewHolder by lazy { ComposeResult.from(inflater.inflate(layoutResId, rootViewGroup)) }

    class Factory(private val inflater: LayoutInflater) {
        fun create(layoutResId: Int, rootViewGroup: ViewGroup?): InflatedView {
            return InflatedView(inflater, layoutResId, rootViewGroup)
        }
    }

    override fun getBinder(): ComposeResult {
        return viewHolder
    }
}
