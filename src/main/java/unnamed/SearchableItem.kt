/*
 * Holds a searchable title, an optional synonym regex source and its navigation item.
 */
package unnamed

data class SearchableItem(
    val title: String,
    val synonymsRegexString: String?,
    val navItem: NavItem
)
