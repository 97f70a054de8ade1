/*
 * Supplies two activity classes. Each getter passes a proxy instance of
 * ReaderModeNavigatorDefaults to a Companion getter: the timeline getter gives the default target
 * and the settings getter gives the fallback.
 */
package unnamed;

import android.app.Activity;

/**
 * Resolves activity classes through {@link ReaderModeNavigatorDefaults}.
 */
public final class ActivityTargets {

	public static Class<? extends Activity> getDefaultActivity() {
		return ReaderModeNavigatorDefaults.Companion.getTimelineActivityClass(
						ProxyFactory.createProxy(ReaderModeNavigatorDefaults.class));
	}

	public static Class<? extends Activity> getFallbackActivity() {
		return ReaderModeNavigatorDefaults.Companion.getSettingsActivityClass(
						ProxyFactory.createProxy(ReaderModeNavigatorDefaults.class));
	}
}
