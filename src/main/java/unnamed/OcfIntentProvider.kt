/*
 * Each call builds a new ShareIntentFactory whose session is a FlowRequest named FLOW_NAME. It
 * then returns either that factory's intent or its result as activity args. Both overrides ignore
 * the action argument.
 */
package unnamed

import android.content.Context
import android.content.Intent

/**
 * Provides the intent and args for the welcome flow.
 */
class OcfIntentProvider: OcfIntentFactoryContract {
  private fun getOcfIntentFactory(context: Context): ShareIntentFactory {
    val session = FlowRequest.Builder().setFlowName(FLOW_NAME).build()
    return ShareIntentFactory.ShareIntentBuilder(context).setSession(session).build()
  }

  override fun createIntent(context: Context, action: EngagementType): Intent {
    return getOcfIntentFactory(context).createIntent()
  }

  override fun createArgs(context: Context, action: EngagementType):
      ActivityArgs {
    return getOcfIntentFactory(context).result
  }

  private companion object {
    const val FLOW_NAME = "welcome"
  }
}
