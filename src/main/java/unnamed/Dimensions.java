/*
 * Immutable width and height pair. Its SERIALIZER writes width and then height as two ints and
 * reads them back in the same order; the version number is ignored on read.
 */
package unnamed;

import java.io.IOException;

public class Dimensions {
  public final int width;
  public final int height;

  public Dimensions(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public static final Serializer2<Dimensions> SERIALIZER = new Serializer();

  private static class Serializer extends ObjectSerializer2<Dimensions> {
    @Override
    protected Dimensions deserialize(Input input, int version) throws IOException {
      return new Dimensions(input.readInt(), input.readInt());
    }

    @Override
    protected void serialize(Output output, Dimensions persistent) throws IOException {
      output
          .writeInt(persistent.width)
          .writeInt(persistent.height);
    }
  }
}
