/*
 * Wraps a navigator result handler so callers can open the business list selection screen and
 * receive its results as an Observable stream. Both methods share the one handler obtained from
 * the navigator at construction.
 */
package unnamed

import com.twitter.business.api.BusinessListSelectionContentViewArgs
import com.twitter.business.api.BusinessListSelectionContentViewResult
import com.twitter.business.model.listselection.BusinessListSelectionData

class BusinessListSelectionLauncher(navigator: Navigator<*>) {

    private val launcher: AsyncResultHandler<BusinessListSelectionContentViewArgs, BusinessListSelectionContentViewResult> =
        navigator.getResultHandler(BusinessListSelectionContentViewResult::class.java)

    fun observeResults(): io.reactivex.Observable<BusinessListSelectionContentViewResult> {

        return launcher.observeResults()

    }

    fun launchSelection(

        maxSelected: Int,
        items: List<BusinessListSelectionData>,

        dataType: BusinessListSelectionDataType,
        removingListId: Int

    ) {

        // Packs the four parameters into the args object in this order before sending the request.
        launcher.request(BusinessListSelectionContentViewArgs(maxSelected, items, dataType, removingListId))

    }

}
