/*
 * Shows a short in-app message after a rooms settings edit, choosing a success or failure string
 * and anchoring it to the view of the lazily provided content view.
 */
package unnamed

class SettingsEffectHandler(
    private val contentViewProviderLazy: LazyProvider<ContentViewProvider>
) : EffectHandler<SettingsOutcome> {

    override fun handle(effect: SettingsOutcome) {
        super.handle(effect)
        when (effect) {
            SettingsOutcome.Success -> showMessage(R.string.rooms_settings_edit_success)
            SettingsOutcome.Failure -> showMessage(R.string.rooms_settings_edit_failure)
        }
    }

    private fun showMessage(messageRes: Int) {
        // get() is called only here, when a message is shown, so the content view provider is not
        // resolved at construction.
        InAppMessageManager.show(
            SimpleInAppMessage(messageRes, InAppMessageData.Duration.Short, ""),
            contentViewProviderLazy.get().binder.view
        )
    }
}
