/*
 * Handles detail-view effects. ShowInAppMessage shows a short system in-app message with a fixed
 * string resource, ShowPrompt passes the effect's state to PromptCoordinator, and any other effect
 * is ignored.
 */
package unnamed

class PromptEffectHandler(
    private val inAppMessageManager: InAppMessageManager,
    private val promptPresenter: PromptCoordinator
) : EffectHandler4<CommunitiesDetailView.Effect> {

    override fun handleEffect(effect: CommunitiesDetailView.Effect) {
        if (effect is CommunitiesDetailView.Effect.ShowInAppMessage) {
            val systemInAppMessageData = SystemInAppMessageData.Builder()
                .setTextRes(Strings.in_app_message)
                .setDuration(MessagePresenter.Timeout.Short)
                .setScribeElement("")
                .build()
            inAppMessageManager.show(systemInAppMessageData)
        } else if (effect is CommunitiesDetailView.Effect.ShowPrompt) {
            // PromptCoordinator still decides whether a sheet actually appears.
            promptPresenter.show(effect.state)
        }
    }
}
