package unnamed

import android.content.Context

/**
 * App component that initializes dynamic delivery in the background.
 */
class DynamicDeliveryTask : AppComponent<Void?> {
    override val name = "dynamic-delivery"
    override val phase = AppComponent.Phase.BACKGROUND

    override fun initialize(appContext: Context, v: Void?) {
        // The setup itself is done by the initializer from the shared component.
        DynamicDeliveryComponent.get().getDynamicDeliveryInitializer().initialize()
    }
}
