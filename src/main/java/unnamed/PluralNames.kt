/*
 * Formats a list of names from any item type by reading one string property per item, then picking
 * a plural form by how many names there are.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlin.reflect.KProperty1

object PluralNames {
    @Composable
    fun <T> pluralizedNames(names: List<T>, property: KProperty1<T, String>): String {
        val resources = LocalContext.current.resources
        val nameList = names.mapNotNull { property.get(it) }
        val nameValues = nameList.toTypedArray()

        return remember(nameValues) {
            // For names A and B, the quantity 2 picks the form and the format argument is "A, B".
            resources.getQuantityString(R.plurals.name_list, nameValues.size, nameValues.joinToString())
        }
    }
}
