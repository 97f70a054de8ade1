/*
 * Supplies a configured reaction picker view model for an id. The first time an id is seen, it
 * registers a REACTION_PICKER view callback that tags views with that id. It then builds a key
 * from the id and the current realm, requests the store for that key, and applies the
 * configuration to the model.
 */
package unnamed

import android.view.View
import com.twitter.subsystem.reactions.ui.ReactionPickerViewModel
import io.reactivex.Single

class ReactionPickerProvider(
    private val viewModelCache: StoreRepository,
    private val weaverFactory: DataInjector
) {

    private val pendingIds = ArrayList<String>()

    @Suppress("UNCHECKED_CAST")
    fun getReactionPicker(
        id: String,
        config: Configuration
    ): Single<SignalHandler> {
        // pendingIds only grows, so each id registers its callback once.
        if (!pendingIds.contains(id)) {
            weaverFactory.register(WeaverViewType.REACTION_PICKER) { view: View ->
                WeaverViews.setAutoViewModelTag(view, id)
            }
            pendingIds.add(id)
        }
        val realm = ViewModelRealm.current
        // Only a blank id with realm -1 gets a type-only key; a blank id with realm 2 still gets a
        // tagged key.
        val key = if (id.isBlank() && realm == -1) {
            ViewModelKey.TypeOnly(ViewModelType(ReactionPickerViewModel::class.java, ""))
        } else {
            ViewModelKey.Tagged(
                ViewModelType(ReactionPickerViewModel::class.java, ""),
                realm,
                id
            )
        }

        return (castOrThrow(viewModelCache.requestStore(key), Single::class.java) as Single<ReactionPickerViewModel>)
            .K { model -> configurePicker(config, model) }
    }

    /**
     * Applies config to the model and returns that same instance as the SignalHandler.
     */
    private fun configurePicker(config: Configuration, viewModel: ReactionPickerViewModel): SignalHandler {
        viewModel.configurePicker(config)
        return viewModel
    }

    data class Configuration(
        val reactions: List<ReactionState2>,
        val selectedIndex: Int = -1,
        val delegate: GuestSessionListener,
        val backgroundColor: Int? = null,
        val showPopupShadow: Boolean? = null,
        val showOverflowOption: Boolean? = null,
        val showCloseOption: Boolean? = null,
        val verticalPosition: VerticalPosition? = null,
        val dismissWhenTappingOutOfBounds: Boolean? = null,
        val horizontalPosition: AnchorMode? = null
    )
}
