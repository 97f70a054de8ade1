/*
 * Keeps drawable resource ids as constants for the pinned home timeline, the pinned latest
 * timeline and the voice avatar circle.
 */
package unnamed;

public final class DrawableResources {
	public static final int ICON_RES_ID = 2131232045;

	public static final int homeTimeline = R.drawable.pinned_home_timeline;
	public static final int latestTimeline = R.drawable.pinned_latest_timeline;
	public static final int voice_avatar_circle = R.drawable.voice_avatar_circle;
}
