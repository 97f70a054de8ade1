/*
 * Builds a TopicLandingRequest from the Intent held by retained arguments, through a static helper
 * callable from Java.
 */
package unnamed

import android.content.Intent

interface IntentArgsProvider {

    object IntentArgsSupport {
        @JvmStatic
        fun createFromRetainedArgs(
            provider: IntentArgsProvider,
            retainedArgs: IntentArgs2
        ): TopicLandingRequest {
            val intent: Intent = retainedArgs.intent
            return TopicLandingRequest(intent)
        }
    }
}
