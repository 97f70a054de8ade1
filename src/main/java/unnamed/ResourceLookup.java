/*
 * Asks ViewHostDelegate's static resolver, keyed by mmy.a of that class, for its id array or for a
 * screen's name.
 */
package unnamed;

public final class ResourceLookup {
	public static int[] getLookupIds() {
		return ViewHostDelegate.resolver.getIds(mmy.a(ViewHostDelegate.class));
	}

	public static String getLookupName(final ViewHostScreen viewHostScreen) {
		return ViewHostDelegate.resolver.getName(mmy.a(ViewHostDelegate.class), viewHostScreen);
	}
}
