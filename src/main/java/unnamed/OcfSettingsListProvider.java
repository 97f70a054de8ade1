package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.settings.SettingsListViewModel;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class OcfSettingsListProvider implements Provider3<DmSearchAdapterSpec<SettingsItem>> {

    /**
     * Builds the list through SettingsListFactory.createSettingsList and wraps it with
     * Preconditions.checkNotNull. All ten arguments are passed in the same order, so any parameter change
     * here must match the factory's order.
     */
    public static DmSearchAdapterSpec<SettingsItem> create(
        UserIdentifier owner,
        LayoutInflater layoutInflater,
        SettingsListViewModel settingsListViewModel,
        TextViewBinder textViewBinder,
        NavigationHandler navigationHandler,
        OcfEventReporter ocfEventReporter,
        Navigator<?> navigator,
        TaskContext semanticCoreTaskContext,
        Activity activity,
        AppRouter ocfAppRouter
    ) {
        return Preconditions.checkNotNull(SettingsListFactory.createSettingsList(owner, layoutInflater, settingsListViewModel, textViewBinder, navigationHandler, ocfEventReporter, navigator, semanticCoreTaskContext, activity, ocfAppRouter));
    }
}
