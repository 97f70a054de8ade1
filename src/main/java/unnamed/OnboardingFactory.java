/*
 * Builds onboarding screen pieces by creating an OcfSettingsList proxy on each call and handing
 * it, together with any arguments, to the Companion's matching method.
 */
package unnamed;

import android.view.LayoutInflater;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.util.user.UserIdentifier;

public final class OnboardingFactory {
    public static Provider<FezScreen> getFezProvider() {
        // A new proxy is created on every call; no proxy is cached between calls.
        return OcfSettingsList.Companion.getFezProvider(ProxyFactory.createProxy(OcfSettingsList.class));
    }

    public static DmSearchAdapterSpec<FezScreen> createFezScreen(
            UserIdentifier userIdentifier,
            LayoutInflater layoutInflater,
            ScreenDependencies screenDependencies,
            TextViewBinder textViewBinder,
            OcfEventReporter ocfEventReporter
    ) {
        return OcfSettingsList.Companion.createFezScreen(
                ProxyFactory.createProxy(OcfSettingsList.class),
                userIdentifier,
                layoutInflater,
                screenDependencies,
                textViewBinder,
                ocfEventReporter);
    }
}
