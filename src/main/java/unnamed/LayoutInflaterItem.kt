/*
 * Defines an InflatedItem with the default layout, titled from a string resource, and both
 * selectable and dismissible.
 */
package unnamed

import android.view.LayoutInflater

class LayoutInflaterItem(layoutInflater: LayoutInflater) :
    InflatedItem(layoutInflater, ItemLayout.DEFAULT) {

    init {
        title = layoutInflater.context.getString(StringResources.layoutInflaterItemTitle)
        setSelectable(true)
        setDismissible(true)
    }
}
