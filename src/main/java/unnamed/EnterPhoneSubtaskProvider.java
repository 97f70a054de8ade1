/*
 * Static factory that builds an EnterPhoneSubtaskViewHost by passing its fifteen collaborators
 * straight to the constructor, in the same order.
 */
package unnamed;

import android.app.Activity;

import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.enterphone.EnterPhoneSubtaskViewModel;

public final class EnterPhoneSubtaskProvider implements Provider3<EnterPhoneSubtaskViewHost> {
    /**
     * No argument is checked or changed here, so a null collaborator reaches the view host as is.
     * Each call builds a new instance, and the parameter order must match the constructor's.
     */
    public static EnterPhoneSubtaskViewHost create(ViewLifecycle2 activityFinisher, Activity activity, SerializableRecord3 contactsPermissionController, ErrorDialogController errorDialogController, EnterPhoneSubtaskViewModel enterPhoneViewModel, OcfRichTextPresenter ocfRichTextPresenter, NavigationHandler ocfNavigationHandler, BackButtonController ocfKeyboardEventHandler, TextViewBinder phoneNumberFormatter, PhoneNumberPresenter phoneNumberPresenter, DmSearchAdapterSpec<ContactItem> ocfListItemsProvider, ContactsStorage<ContactItem> deviceContactsStorage, UriIntentProvider uriIntentProvider, CompletableAction simUpsellPresenter, OcfEventReporter ocfEventReporter) {
        return new EnterPhoneSubtaskViewHost(activityFinisher, activity, contactsPermissionController, errorDialogController, enterPhoneViewModel, ocfRichTextPresenter, ocfNavigationHandler, ocfKeyboardEventHandler, phoneNumberFormatter, phoneNumberPresenter, ocfListItemsProvider, deviceContactsStorage, uriIntentProvider, simUpsellPresenter, ocfEventReporter);
    }
}
