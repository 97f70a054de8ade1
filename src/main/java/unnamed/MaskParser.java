/*
 * Reads one mask object's nm, mm and hd fields into a MaskShape. The reader must already be inside
 * the object, and ending the object is left to the caller.
 */
package unnamed;

import java.io.IOException;

class MaskParser {

  private static final JsonReader.Options MASK_KEYS = JsonReader.Options.of("nm", "mm", "hd");

  static MaskShape parseMaskItem(JsonReader jsonReader) throws IOException {
    boolean hidden = false;

    String name = null;
    MaskShape.Mode maskMode = null;

    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(MASK_KEYS)) {
        case 0:
          name = jsonReader.nextString();
          break;
        case 1:
          maskMode = MaskShape.Mode.forId(jsonReader.nextInt());
          break;
        case 2:
          hidden = jsonReader.nextBoolean();
          break;
        // Unknown keys are skipped along with their values. Fields never seen stay null, null and
        // false.
        default:
          jsonReader.skipName();
          jsonReader.skipValue();
          break;
      }
    }

    return new MaskShape(name, maskMode, hidden);
  }
}
