package unnamed

import android.content.Context
import android.content.Intent

/** Makes the intent, or the args, that start the onboarding flow asked for by a logged-out engagement. */
interface OcfIntentFactoryContract {
    fun createIntent(context: Context, action: EngagementType): Intent

    fun createArgs(context: Context, action: EngagementType): ActivityArgs
}
