/*
 * Reads one gradient stroke object from a JSON token stream into a ShapeStrokeContent. parse loops
 * over the names of an object the caller has already opened and maps each name through shapeKeys
 * to a case. Animated values go to AnimatableValues together with the composition, and the nested
 * gradient color object and dash list are read inline with their own key tables. Absent keys leave
 * their locals null, zero or false, except the gradient start opacity, which gets a constant
 * default.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses gradient strokes and their contents.
 */
class ShapeLayerParser {
  /**
   * Each name's position is its case number in parse, so "nm" is 0 and "d" is 11; inserting or
   * reordering a name shifts every case after it.
   */
  private static JsonTokenReader.Options shapeKeys = JsonTokenReader.Options.of(
      "nm",
      "g",
      "o",
      "t",
      "s",
      "e",
      "w",
      "lc",
      "lj",
      "ml",
      "hd",
      "d");

  /**
   * Inside the "g" object, "p" supplies the int kept as colorIndex, and "k" supplies the color
   * values.
   */
  private static final JsonTokenReader.Options pointKeys = JsonTokenReader.Options.of("p", "k");
  private static final JsonTokenReader.Options nameValueKeys = JsonTokenReader.Options.of("n", "v");

  static ShapeStrokeContent parse(
      JsonTokenReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    GradientKind gradientType = null;
    GradientColorValue gradientColor = null;
    PointValue startPoint = null;
    PointValue endPoint = null;
    FloatValue opacity = null;
    StrokeShape.CapStyle capType = null;
    StrokeShape.JoinStyle joinType = null;
    float miterLimit = 0;
    IntegerValue gradientStartOpacity = null;
    FloatValue offset = null;
    boolean hidden = false;

    List<FloatValue> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(shapeKeys)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          // Stays -1 unless "p" comes before "k", because parseGradientColor receives whatever
          // value colorIndex holds at that moment.
          int colorIndex = -1;
          while (reader.hasNext()) {
            switch (reader.selectName(pointKeys)) {
              case 0:
                colorIndex = reader.nextInt();
                break;
              case 1:
                gradientColor = AnimatableValues.parseGradientColor(reader, composition, colorIndex);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          gradientStartOpacity = AnimatableValues.parseInteger(reader, composition);
          break;
        case 3:
          // Only 1 selects LINEAR; 0, 2 or any other int gives RADIAL.
          gradientType = reader.nextInt() == 1 ? GradientKind.LINEAR : GradientKind.RADIAL;
          break;
        case 4:
          startPoint = AnimatableValues.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValues.parsePoint(reader, composition);
          break;
        case 6:
          opacity = AnimatableValues.parseFloat(reader, composition);
          break;
        case 7:
          // Cap and join values are one-based: 1 picks the first constant, and 0 or a number above
          // the constant count throws ArrayIndexOutOfBoundsException.
          capType = StrokeShape.CapStyle.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = StrokeShape.JoinStyle.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            // Each dash entry must carry an "n" name, since switching on a null string throws
            // NullPointerException; entries with other names are read and then dropped.
            String n = null;
            FloatValue v = null;

            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(nameValueKeys)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  v = AnimatableValues.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            switch (n) {
              case "o":
                // The "o" entry is the dash offset, kept apart from the dash pattern.
                offset = v;
                break;
              case "d":
              case "g":
                // Each "d" or "g" entry is appended in list order and turns on performance
                // tracking for the composition.
                composition.setPerformanceTrackingEnabled(true);
                lineDashPattern.add(v);
                break;
            }
          }
          reader.endArray();

          // For example, a single "d" entry of 4 gives the pattern 4, 4, while an empty dash list
          // stays empty.
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is repeated.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (gradientStartOpacity == null) {
      // If there is no gradient start opacity stop then we default to 100%
      gradientStartOpacity = new IntegerValue(Collections.singletonList(new AnimationKeyframe<>(100)));
    }
    return new ShapeStrokeContent(
        name, gradientType, gradientColor, gradientStartOpacity, startPoint,
        endPoint, opacity, capType, joinType,
        miterLimit, lineDashPattern, offset, hidden);
  }
}
