/*
 * Reads rectangle properties into a RectangleShape, mapping short keys to name, position, size,
 * roundness and a hidden flag.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

class RectangleShapeParser {

  /**
   * The order of these keys fixes the indexes that selectName returns, so cases 0 to 4 below
   * depend on it.
   */
  private static JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of("nm", "p", "s", "r", "hd");

  static RectangleShape parse(
      JsonReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    PointFAnimator size = null;
    FloatAnimatable roundedness = null;

    boolean hidden = false;
    // Reads properties until hasNext is false without calling beginObject or endObject, so the
    // caller must open and close the object. Keys may come in any order; a missing key leaves its
    // value null, or false for hidden.
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_KEYS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PointParser.parse(reader, composition);
          break;
        case 2:
          size = AnimatableParser.parsePointFAnimator(reader, composition);
          break;
        case 3:
          roundedness = AnimatableParser.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unrecognized keys are skipped, so extra properties do not break parsing.
          reader.skipValue();
      }
    }
    return new RectangleShape(name, position, size, roundedness, hidden);
  }
}
