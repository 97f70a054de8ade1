/*
 * Declares default bindings for the vibe pill: a view model binder, a delegate binder built from a
 * view factory, and two subsystem bindings that differ only in spec, full view versus view stub.
 */
package unnamed

import com.twitter.vibe.subsystem.implementation.pill.VibePillViewModel

interface VibePillComponents {

    fun createViewModelProvider(): ViewBinder<*, *> {
        // The condition is true whenever the view state is anything other than the hidden clear
        // button state.
        return ViewStubBinders.bindByClass(
            VibePillViewModel::class.java
        ) { viewState -> viewState != ClearButtonState.HiddenState }
    }

    fun createViewDelegateProvider(factory: VibePillView.Factory): ViewBinder<*, *> {
        // Each bound view is passed to the factory to build its delegate.
        return ViewDelegateBinders.createViewDelegateBinder { view ->
            factory.create(
                view
            )
        }
    }

    fun createPillSubsystem(): ViewSubsystemBinding {
        // Both subsystem bindings share this view model key with an empty qualifier and instance
        // scope.
        val viewSubsystemBinding = ViewSubsystemBinding(
            ViewModelKey(VibePillViewModel::class.java, ""),
            ViewBinderSpec.Base("VibePill"),
            ViewBinderScope.Instance
        )
        return viewSubsystemBinding
    }

    fun createPillStubSubsystem(): ViewSubsystemBinding {
        val stubViewSubsystemBinding = ViewSubsystemBinding(
            ViewModelKey(VibePillViewModel::class.java, ""),
            ViewBinderSpec.Stub("VibePillViewStub"),
            ViewBinderScope.Instance
        )
        return stubViewSubsystemBinding
    }
}
