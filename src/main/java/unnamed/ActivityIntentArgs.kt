/*
 * Wraps an Activity's launch Intent in the shared IntentArgs base type.
 */
package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs

class ActivityIntentArgs(intent: Intent) : IntentArgs(intent)
