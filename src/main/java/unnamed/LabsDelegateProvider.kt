/*
 * Supplies default factories for the Labs screen: a view delegate binder built from the delegate
 * factory's create function, and a view model spec named Labs.
 */
package unnamed

import com.twitter.subscriptions.labs.LabsViewModel

interface LabsDelegateProvider {
    fun createLabsDelegateSpec(
        factory: LabsViewDelegate.Factory
    ) = createViewDelegateBinder(factory::create)

    fun createLabsViewModelSpec() = ViewModelSpec(
        CustomViewModelSpec(
            key = "",
            clazz = LabsViewModel::class.java
        ),
        ViewModelTag.Named("Labs"),
        ViewModelScope.Default
    )
}
