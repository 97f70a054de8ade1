/*
 * Static accessors that each get a proxy of ComposerLauncher2 from ProxyFactory and pass it, with
 * any caller arguments, to the matching method on ComposerLauncher2.defaults, returning that
 * result unchanged. No state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public final class AppGraphAccessors2 {

	public static ComposerPrefill.Action createProvider(Analytics analytics, Navigator<?> navigator, Provider<String> textProvider, Provider<int[]> selectionProvider) {
		// Both Provider arguments are passed on as suppliers and are not read here.
		return ComposerLauncher2.defaults.createPrefillAction(ProxyFactory.createProxy(ComposerLauncher2.class), analytics, navigator, textProvider, selectionProvider);
	}

	public static ComposerLauncher getFromActivity(Activity activity) {
		return ComposerLauncher2.defaults.createComposerLauncher(ProxyFactory.createProxy(ComposerLauncher2.class), activity);
	}

	public static int[] getIntArray() {
		return ComposerLauncher2.defaults.getSelection(ProxyFactory.createProxy(ComposerLauncher2.class));
	}

	public static String getString() {
		return ComposerLauncher2.defaults.getPrefillText(ProxyFactory.createProxy(ComposerLauncher2.class));
	}
}
