/*
 * Supplies default methods for displaying settings list items: one builds an item binder list
 * holding a checkbox binder wired to the view model, text binder, user and event reporter, plus a
 * class delegate that makes space views for SettingsListItem; the other returns an item id adapter
 * factory.
 */
package unnamed

import android.view.LayoutInflater
import com.twitter.onboarding.ocf.analytics.OcfEventReporter
import com.twitter.util.user.UserIdentifier

interface OcfSettingsList {
    fun createListDisplay(
        userIdentifier: UserIdentifier,
        layoutInflater: LayoutInflater,
        viewModel: SettingsListViewModel,
        ocfRichTextProcessorHelper: TextViewBinder,
        ocfEventReporter: OcfEventReporter
    ): ListAdapterSpec<SettingsListItem> {
        return ItemBinderList.Builder<SettingsListItem>()
            .add(
                SettingsCheckboxBinder(
                    ocfRichTextProcessorHelper,
                    viewModel,
                    userIdentifier,
                    ocfEventReporter
                )
            )
            .add(ClassItemDelegate(SettingsListItem::class.java, SpaceViewFactory(layoutInflater)))
            .build()
    }

    fun defaultAdapterFactory(): ListAdapterFactory<SettingsListItem> {
        return ItemIdAdapterFactory()
    }
}
