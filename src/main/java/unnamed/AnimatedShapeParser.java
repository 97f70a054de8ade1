/*
 * Reads one animated shape from a JSON object. It loops over the keys, matches each against a
 * six-entry name table, and parses three animatable values, a name, a type id and a flag before
 * building the shape.
 */
package unnamed;

import java.io.IOException;

class AnimatedShapeParser {
  /**
   * The position of each name in this table is the index that selectName returns, so the switch
   * cases below depend on this order.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "");

  static AnimatedShape parse(JsonReader reader, AnimationComposition composition)
      throws IOException {
    String name = null;
    // Fields missing from the JSON stay null, and hd stays false.
    AnimatedShape.Type mode = null;
    AnimatableValue opacity = null;
    AnimatableValue brightness = null;
    AnimatableValue size = null;

    boolean hd = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          opacity = AnimatableValueParser.parse(reader, composition, false);
          break;
        case 1:
          brightness = AnimatableValueParser.parse(reader, composition, false);
          break;
        case 2:
          size = AnimatableValueParser.parse(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          mode = AnimatedShape.Type.forId(reader.nextInt());
          break;
        case 5:
          hd = reader.nextBoolean();
          break;
        // Keys that are not in the table are skipped, so unknown fields do not break parsing.
        default:
          reader.skipValue();
      }
    }
    return new AnimatedShape(name, mode, opacity, brightness, size, hd);
  }
}
