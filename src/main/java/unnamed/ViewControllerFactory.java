/*
 * Static pass-throughs to ViewControllerModule, one for an item host built from an activity, an
 * activity provider, arguments and an inflater, and one for the fragment activity. Nothing is
 * cached, so each call reaches the module again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import javax.inject.Provider;

public final class ViewControllerFactory {
    public static ItemHost provideItemHost(BaseFragmentActivity fragmentActivity, Provider<AbstractAccountFragmentActivity> positionFactory, Bundle args, LayoutInflater paneController) {
        return ViewControllerModule.provideItemHost(fragmentActivity, positionFactory, args, paneController);
    }

    public static BaseFragmentActivity provideFragmentActivity() {
        return ViewControllerModule.provideFragmentActivity();
    }
}
