/*
 * Selection outcome whose only case finishes the activity with the chosen item.
 */
package unnamed

import com.twitter.business.model.listselection.BusinessListSelectionData

sealed class ListSelectionResult {
    data class FinishActivity(val selectedItem: BusinessListSelectionData) : ListSelectionResult()
}
