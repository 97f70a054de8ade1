/*
 * Default helpers for the dashboard earning item. One wraps the factory's create function in a
 * view binder. The other builds an AuthSettingsHolder that pairs a DashboardEarningItemViewModel
 * key with a "DashboardEarningItem" binder spec and the shared binder scope.
 */
package unnamed

import com.twitter.creator.impl.settings.itemBinder.earningItem.DashboardEarningItemViewModel

interface DashboardEarningItemBinder {
    object Defaults {
        fun createViewBinder(
            binder: DashboardEarningItemBinder,
            factory: DashboardEarningItemViewDelegate.EarningViewFactory
        ): ViewBinder7<*, *> {
            return createViewDelegateBinder(factory::create)
        }

        fun createItemDefinition(binder: DashboardEarningItemBinder): AuthSettingsHolder {
            val scope = ViewBinderScopeInstance
            val a2 = BaseViewBinderSpec("DashboardEarningItem")
            return AuthSettingsHolder(
                ViewModelKey(
                    DashboardEarningItemViewModel::class.java,
                    ""
                ), a2, scope
            )
        }
    }
}
