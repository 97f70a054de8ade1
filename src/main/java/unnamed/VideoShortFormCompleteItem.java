/*
 * Scribe event whose value is always the fixed video_short_form_complete string.
 */
package unnamed;

public class VideoShortFormCompleteItem extends CheckedString implements ScribeEvent, EventTag
{
    public VideoShortFormCompleteItem() {
        super("video_short_form_complete");
    }
}
