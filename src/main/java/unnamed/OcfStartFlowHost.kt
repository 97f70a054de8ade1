/*
 * Lets implementers pull the original intent out of an intent's start flow args.
 */
package unnamed

import android.content.Intent

interface OcfStartFlowHost {

    fun getOriginalIntent(intent: Intent): Intent {
        val originalIntent = OcfStartFlowActivityArgs(intent).originalIntent
        return originalIntent
    }
}
