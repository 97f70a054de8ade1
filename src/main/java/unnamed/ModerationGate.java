package unnamed;

public final class ModerationGate {

	public static boolean isEnabled() {
		// Delegates to the companion's default check for ViewStateDefaults.
		return ViewStateDefaults.Companion.canShowDefault(KClassFactory.create(ViewStateDefaults.class));
	}
}
