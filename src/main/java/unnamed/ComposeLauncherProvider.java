/*
 * Gives static access to the composer held by ComposeLauncher's companion object.
 */
package unnamed;

public final class ComposeLauncherProvider {
	static {
		ComposeLauncher.Companion companion = ComposeLauncher.Companion;
	}

	public static ComposeLauncher getComposeLauncher() {
		return ComposeLauncher.Companion.getComposer();
	}
}
