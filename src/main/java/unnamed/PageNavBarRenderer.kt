package unnamed

import android.view.View

/**
 * Responsible for displaying any page titles to users
 */
interface PageNavBarRenderer<T : TypeAdapterRegistry?> {
    /**
     * Returns the associated ViewHolder layout resource ID for the page nav bar.
     */
    val layoutRes: Int

    /**
     * Binds the data to the navigation bar views.
     */
    fun bind(itemView: View, pageNavBar: T?, bindContext: NavBarBindContext?)

    /**
     * Returns the page title to be rendered in the UI, otherwise null.
     */
    fun getPageTitle(pageNavBar: T?): String?
}
