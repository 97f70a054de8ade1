/*
 * Exposes another module's view-stub resource id as a constant in this package.
 */
package unnamed;

public final class ViewIds5 {

  public static final int RESOURCE_ID = com.twitter.android.tweetdetail2.R.id.module_video_player_error_warning_viewstub;
}
