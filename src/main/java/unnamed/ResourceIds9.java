/*
 * Exposes the view id of the profile super-follow tweets tab as a constant.
 */
package unnamed;

public final class ResourceIds9 {
  public static final int resourceId = R.id.tab_profile_super_follow_tweets;
}
