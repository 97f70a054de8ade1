package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser {
  private static final s6l.a PROPERTY_NAMES = s6l.a.a("ch", "size", "w",
      "style", "fFamily", "data");
  private static final s6l.a SHAPES_NAME = s6l.a.a("shapes");

  static smh parse(s6l reader, ehn composition)
      throws IOException {
    List<riz> shapes = new ArrayList<>();
    double size = 0;
    double width = 0;
    char character = '\u0000';
    String style = null;
    String fontFamily = null;

    reader.c();
    while (reader.hasNext()) {
      switch (reader.k(PROPERTY_NAMES)) {
        case 0:
          character = reader.A1().charAt(0);
          break;
        case 1:
          size = reader.Q1();
          break;
        case 2:
          width = reader.Q1();
          break;
        case 3:
          style = reader.A1();
          break;
        case 4:
          fontFamily = reader.A1();
          break;
        case 5:
          reader.c();
          while (reader.hasNext()) {
            switch (reader.k(SHAPES_NAME)) {
              case 0:
                reader.b();
                while (reader.hasNext()) {
                  shapes.add((riz) rc7.a(reader, composition));
                }
                reader.e();
                break;
              default:
                reader.n();
                reader.Q();
            }
          }
          reader.f();
          break;
        default:
          reader.n();
          reader.Q();
      }
    }
    reader.f();
    return new smh(shapes, character, size, width, style, fontFamily);
  }
}
