/*
 * Value object of four float components, two scale and two skew, with value equality, a matching
 * hash, a readable string form and a serializer that writes and reads the floats in field order.
 */
package unnamed;

import java.io.IOException;

public class Transform {

  /**
   * Shared serializer; deserialize must read floats in exactly the order serialize writes them.
   */
  public static final ObjectSerializer2<Transform> SERIALIZER = new Serializer();

  public final float scaleX;
  public final float skewY;
  public final float skewX;
  public final float scaleY;

  /**
   * Argument order is scaleX, skewY, skewX, scaleY, the same order toString and the serializer
   * use.
   */
  public Transform(float scaleX, float skewY, float skewX, float scaleY) {
    this.scaleX = scaleX;
    this.skewY = skewY;
    this.skewX = skewX;
    this.scaleY = scaleY;
  }

  @Override
  public boolean equals(Object obj) {
    // Null fails the instanceof check, so equals(null) returns false before the identity check
    // runs.
    if (!(obj instanceof Transform)) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    Transform other = (Transform) obj;
    return scaleX == other.scaleX && skewY == other.skewY && skewX == other.skewX
        && scaleY == other.scaleY;
  }

  @Override
  public int hashCode() {
    // equals treats 0.0 and -0.0 as equal, so both are hashed as 0.0.
    int result = ObjectUtils.hashFloat(scaleX == 0f ? 0f : scaleX);
    result = 31 * result + ObjectUtils.hashFloat(skewY == 0f ? 0f : skewY);
    result = 31 * result + ObjectUtils.hashFloat(skewX == 0f ? 0f : skewX);
    result = 31 * result + ObjectUtils.hashFloat(scaleY == 0f ? 0f : scaleY);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // For scales 1 and skews 0 this yields transform:1.0_0.0_0.0_1.0.
    sb.append("transform:");
    sb.append(scaleX);
    sb.append("_");
    sb.append(skewY);
    sb.append("_");
    sb.append(skewX);
    sb.append("_");
    sb.append(scaleY);
    return sb.toString();
  }

  private static class Serializer extends ObjectSerializer2<Transform> {

    @Override
    protected Transform deserialize(Input input, int version) throws IOException {
      // Changing the order or count of these reads breaks every value written by serialize.
      float scaleX = input.readFloat();
      float skewY = input.readFloat();
      float skewX = input.readFloat();
      float scaleY = input.readFloat();
      return new Transform(scaleX, skewY, skewX, scaleY);
    }

    @Override
    protected void serialize(Output output, Transform t) throws IOException {
       output.writeFloat(t.scaleX)
          .writeFloat(t.skewY)
          .writeFloat(t.skewX)
          .writeFloat(t.scaleY);
    }
  }
}
