/*
 * Opens the business info content view through the navigator and exposes its results as a stream.
 * The same result handler both launches the view and emits results, so callers subscribe to
 * getResult to receive what openBusinessInfo produces.
 */
package unnamed

import com.twitter.business.api.BusinessInfoContentViewArgs
import com.twitter.business.api.BusinessInfoContentViewResult
import com.twitter.business.model.AboutModuleData
import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.phone.PreviewOpenTimesData
import io.reactivex.Observable

class BusinessInfoContentViewLauncher(navigator: Navigator<*>) {
    /**
     * The handler is created by the navigator and keyed by the result class.
     */
    private val viewResultLauncher: AsyncResultHandler<BusinessInfoContentViewArgs, BusinessInfoContentViewResult> = navigator.createResultHandler(BusinessInfoContentViewResult::class.java)

    fun getResult(): Observable<BusinessInfoContentViewResult> = viewResultLauncher.observeResult()

    fun openBusinessInfo(aboutModuleData: AboutModuleData?, reviewAgg: Boolean, previewOpenTimesData: PreviewOpenTimesData?) {
        // A null aboutModuleData is replaced by one holding empty business hours, so the args
        // never carry a null module.
        viewResultLauncher.cancel(BusinessInfoContentViewArgs((aboutModuleData
                ?: AboutModuleData(
                    businessHoursData = BusinessHoursData.empty()
                )), reviewAgg, previewOpenTimesData))
    }
}
