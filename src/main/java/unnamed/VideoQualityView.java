/*
 * Event tag whose checked string value is fixed to video_quality_view.
 */
package unnamed;

public class VideoQualityView extends CheckedString implements EventTag {
  public VideoQualityView() {
    super("video_quality_view");
  }
}
