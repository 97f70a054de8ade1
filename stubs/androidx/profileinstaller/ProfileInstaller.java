// Stand-in for AndroidX profileinstaller (androidx.profileinstaller:profileinstaller): ProfileInstaller. It writes ART profiles, which this host doesn't run, so it writes nothing and reports that to the diagnostics.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public class ProfileInstaller {
    /** What hears of the profile install: here, only that nothing was written. */
    public interface Diagnostics {
        void onResultReceived(int code, Object data);
    }

    public static final int RESULT_NOT_WRITTEN = 11;

    /** The diagnostics that record nothing. */
    public static final Diagnostics EMPTY_DIAGNOSTICS = (code, data) -> {
    };

    public static void writeProfile(Context context, Executor executor, Diagnostics diagnostics, boolean forceWriteProfile) {
        executor.execute(() -> diagnostics.onResultReceived(RESULT_NOT_WRITTEN, null));
    }
}
