/*
 * Reads one JSON shape object into an EllipseShape. It scans keys until the object ends and keeps
 * the defaults for any key that is absent.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

class ShapeContentParser {

    /**
     * The option order fixes the switch indexes: nm is 0, p is 1, s is 2, hd is 3 and d is 4.
     */
    private static JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    static EllipseShape parse(JsonReader reader, AnimationComposition composition, int animatableDimension) throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> cornerRadiusAnimatable = null;
        PointFAnimator rectF = null;
        // The caller's dimension seeds hidden, and a "d" key, when present, replaces it using the
        // same equals-3 test.
        boolean hidden = animatableDimension == 3;

        boolean reversed = false;
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // "p" goes through PositionParser, "s" goes through PointParser, and "hd" sets
                    // the reversed flag.
                    cornerRadiusAnimatable = PositionParser.parsePosition(reader, composition);
                    break;
                case 2:
                    rectF = PointParser.parsePoint(reader, composition);
                    break;
                case 3:
                    reversed = reader.nextBoolean();
                    break;
                case 4:
                    hidden = reader.nextInt() == 3;
                    break;
                default:
                    // Unknown keys are skipped together with their values, so the reader stays
                    // positioned on the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new EllipseShape(name, cornerRadiusAnimatable, rectF, hidden, reversed);
    }
}
