/*
 * Scribe event whose fixed string is video_1sec_view.
 */
package unnamed;

public class VideoOneSecondView extends CheckedString implements ScribeEvent {
    public VideoOneSecondView() {
        super("video_1sec_view");
    }
}
