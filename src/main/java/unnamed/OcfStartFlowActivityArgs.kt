package unnamed

import android.content.Intent

/** The start of an onboarding flow: the intent that launched it carries the screen to go back to when the flow ends. */
class OcfStartFlowActivityArgs(private val intent: Intent) {
    /** The intent that TaskRouter.attachOriginal put under "extra_original_intent". */
    val originalIntent: Intent
        get() = checkNotNull(intent.getParcelableExtra<Intent>(EXTRA_ORIGINAL_INTENT)) { "no $EXTRA_ORIGINAL_INTENT in the flow's intent" }

    private companion object {
        const val EXTRA_ORIGINAL_INTENT = "extra_original_intent"
    }
}
