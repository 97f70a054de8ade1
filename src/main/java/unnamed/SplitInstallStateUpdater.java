/*
 * Produces a follow-up install state: for a missing or terminal state it creates a new one tied to
 * the session's id, and for any other state it throws.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallException;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.ArrayList;

public final class SplitInstallStateUpdater implements StateUpdater {
    public final InstallSession installState;

    public SplitInstallStateUpdater(InstallSession installState) {
        this.installState = installState;
    }

    @Override
    public final SplitInstallSessionState updateState(SplitInstallSessionState dynamicDeliveryInstallState) {
        InstallSession installState = this.installState;
        int i = InstallDefaults.status;
        if (dynamicDeliveryInstallState == null || dynamicDeliveryInstallState.isTerminal()) {
            // The first value is 1 when no state is given, otherwise the old count plus one, e.g.
            // 4 becomes 5.
            return SplitInstallSessionState.create(dynamicDeliveryInstallState == null ? 1 : dynamicDeliveryInstallState.getCount() + 1, 1, 0, 0L, 0L, installState.getSessionId(), new ArrayList<>());
        }
        throw new SplitInstallException(-1);
    }
}
