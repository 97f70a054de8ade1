package unnamed

import android.view.ViewGroup
import com.twitter.subsystem.reactions.ui.ReactionPickerViewModel

interface ReactionPickerDelegate {

    /**
     * Creates the view model binding for the reaction picker
     */
    fun createViewModel(): ViewModelBinding = ViewModelBinding(
        ViewModelProviderInfo(ReactionPickerViewModel::class.java, ""),
        ViewBinderSpec.BaseViewBinderSpec(TAG),
        ViewModelStrategy.AutoStrategy()
    )

    /**
     * Creates the binder for the reaction picker view delegate
     */
    fun createViewDelegate(
        viewProvider: ReactionViewFactory,
        transitionFactory: TransitionFactory
    ): BaseViewBinderDelegateBuilder<*, *> {
        // The view is cast to ViewGroup, so a root view of any other type throws
        // ClassCastException here.
        return createViewDelegateBinder { view ->
            ReactionPickerViewDelegate(view as ViewGroup, viewProvider, transitionFactory)
        }
    }

    companion object {
        /**
         * Used as the tag of the binder spec built in createViewModel.
         */
        private const val TAG = "ReactionPicker"
    }
}
