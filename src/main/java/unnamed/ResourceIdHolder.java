/*
 * Holds two int resource id constants, one read from the generated R class.
 */
package unnamed;

public final class ResourceIdHolder {
    public static final int resourceId = R.id.twitter_auth_web_view;
	public static final int ID = 2131231869;
}
