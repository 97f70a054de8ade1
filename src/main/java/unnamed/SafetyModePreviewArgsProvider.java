/*
 * Builds Safety Mode preview content view arguments by calling getContentViewArgs on the defaults
 * singleton. It passes that method a ProxyFactory proxy of the same defaults class together with
 * the incoming intent arguments.
 */
package unnamed;

import com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs;
import com.twitter.app.safetymode.implementation.di.SafetyModePreviewRetainedObjectGraph;

public final class SafetyModePreviewArgsProvider {
    public static SafetyModePreviewContentViewArgs provideArgs(IntentArgs2 intentArgs) {
        return SafetyModePreviewRetainedObjectGraph.PreviewRetainedGraphDefaults.INSTANCE.getContentViewArgs(ProxyFactory.createProxy(SafetyModePreviewRetainedObjectGraph.PreviewRetainedGraphDefaults.class), intentArgs);
    }
}
