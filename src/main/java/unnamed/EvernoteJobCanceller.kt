/*
 * Cancels pending JobScheduler jobs whose service class name starts with the
 * com.evernote.android.job prefix. The work runs when a CancelAllCheckInitializer is constructed,
 * and the scheduler service is fetched lazily on that first call.
 */
package unnamed

import android.app.job.JobScheduler
import android.content.Context

class EvernoteJobCanceller(
    private val workManager: WorkScheduler,
    private val appContext: Context
) {
    private val lazyJobScheduler = lazy {
        appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    }

    private fun cancelEvernoteJobs() {
        val jobScheduler = lazyJobScheduler.value
        // Jobs belonging to other services are left pending.
        jobScheduler?.allPendingJobs
            ?.filter { it.service.className.startsWith("com.evernote.android.job") }
            ?.forEach { jobScheduler.cancel(it.id) }
    }

    // Helper class to trigger the lazy initialization and cancellation on construction
    class CancelAllCheckInitializer(cancelAllCheck: EvernoteJobCanceller) {
        init {
            cancelAllCheck.cancelEvernoteJobs()
        }
    }

    companion object
}
