package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Static pass-throughs to ViewControllerModule; arguments are forwarded unchanged and the module's
 * result returned.
 */
public final class ViewControllerFactory {
    public static ItemHost provideItemHost(BaseFragmentActivity fragmentActivity, Provider2<AbstractAccountFragmentActivity> positionFactory, Bundle args, LayoutInflater paneController) {
        return ViewControllerModule.provideItemHost(fragmentActivity, positionFactory, args, paneController);
    }

    public static BaseFragmentActivity provideFragmentActivity() {
        return ViewControllerModule.provideFragmentActivity();
    }
}
