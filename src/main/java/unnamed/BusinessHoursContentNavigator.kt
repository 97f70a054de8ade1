/*
 * Wraps a result handler created from the given navigator for BusinessHoursContentViewResult.
 * launch sends BusinessHoursContentViewArgs built from optional hours data to that handler.
 * getResult exposes the handler's results as an Observable.
 */
package unnamed

import com.twitter.business.api.BusinessHoursContentViewArgs
import com.twitter.business.api.BusinessHoursContentViewResult
import com.twitter.business.model.hours.BusinessHoursData

class BusinessHoursContentNavigator(navigator: Navigator<*>) {

    private val launcher: AsyncResultHandler<BusinessHoursContentViewArgs, BusinessHoursContentViewResult> =
        navigator.createResultHandler(BusinessHoursContentViewResult::class.java)

    fun getResult(): io.reactivex.Observable<BusinessHoursContentViewResult> = launcher.observeResult()

    fun launch(data: BusinessHoursData?) {
        // Null data yields args from the no-argument constructor; otherwise the data is wrapped in
        // the args.
        launcher.cancel(
            if (data == null) BusinessHoursContentViewArgs() else BusinessHoursContentViewArgs(data)
        )
    }
}
