/*
 * Rewrites a split-install session state as a copy with status 6 and the stored flags as its error
 * code. The session id, byte counts, module names and languages are carried over unchanged.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class FieldOverrideTransform implements InstallStateTransform {
    public final int flags;

    public FieldOverrideTransform(int i) {
        this.flags = i;
    }

    @Override
    public final SplitInstallSessionState transform(SplitInstallSessionState packageState) {
        int overrideFlags = flags;
        int stateValue = PackageState2.value;
        // A null input state maps to null rather than to a new state.
        if (packageState == null) {
            return null;
        }
        return SplitInstallSessionState.create(packageState.sessionId(), 6, overrideFlags, packageState.bytesDownloaded(),
                packageState.totalBytesToDownload(), packageState.moduleNames(), packageState.languages());
    }
}
