/*
 * Routes conversation intents to the activity presenter: OpenConversation opens an existing
 * conversation by its id, StartConversation starts one from user ids alone, and any other intent
 * does nothing.
 */
package unnamed

internal class ConversationEffectHandler(
    private val activityPresenter: ActivityPresenter,
) : EffectHandler<ConversationIntent> {

    override fun handle(effect: ConversationIntent) {
        if (effect is ConversationIntent.OpenConversation) {
            // A fixed true is passed between embedType and shouldAutoEnterMessageEdit; the start
            // path takes no such argument.
            activityPresenter.openConversation(
                effect.conversationId,
                effect.userIds,
                effect.args.title,
                effect.args.initialText,
                effect.args.throwbackDrawable,
                effect.args.embedType,
                true,
                effect.args.shouldAutoEnterMessageEdit,
            )
        } else if (effect is ConversationIntent.StartConversation) {
            activityPresenter.startConversation(
                effect.userIds,
                effect.args.title,
                effect.args.initialText,
                effect.args.throwbackDrawable,
                effect.args.embedType,
                effect.args.shouldAutoEnterMessageEdit,
            )
        }
    }
}
