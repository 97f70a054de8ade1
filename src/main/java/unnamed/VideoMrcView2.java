/*
 * Fixed event tag whose string value "video_mrc_view" is passed to CheckedString.
 */
package unnamed;

public class VideoMrcView2 extends CheckedString implements EventTag, ScribeEvent {
	public VideoMrcView2() {
		super("video_mrc_view");
	}
}
