/*
 * Holds three view resource ids: profile cover, profile name layout and tab bar.
 */
package unnamed;

public final class ViewIds7
{
	public static final int firstViewId = R.id.profile_cover;
	public static final int secondViewId = R.id.profile_name_layout;
	public static final int thirdViewId = R.id.tab_bar;
}
