/*
 * Defaults the activity class for the report flow to ReportFlowWebViewActivity.
 */
package unnamed

import android.app.Activity
import com.twitter.report.ReportFlowWebViewActivity

interface ReportFlowActivityProvider {
    val activityClass: Class<out Activity>
        get() = ReportFlowWebViewActivity::class.java
}
