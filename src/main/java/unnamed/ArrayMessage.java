/*
 * Represents a sequence encoded in the indefinite-length form. Conversion to a bit string or octet
 * string wraps the same parts in their indefinite counterparts, and conversion to a set wraps the
 * same elements. Conversion to external goes through the definite form first. The encoded length
 * is a fixed header overhead plus the length of every element.
 */
package unnamed;

import java.io.IOException;

/**
 * Sequence whose encoding uses the indefinite-length form.
 */
public final class ArrayMessage extends EncodedSequence {

  @Override
  public final EncodedBitString toBitString() {
    return new IndefiniteBitString(getBitStringParts());
  }

  @Override
  public final EncodedExternal toExternal() {
    return ((EncodedSequence) toDefiniteForm()).toExternal();
  }

  @Override
  public final EncodedOctetString toOctetString() {
    return new IndefiniteOctetString(getOctetStringParts());
  }

  @Override
  public final EncodedSet toSet() {
    return new IndefiniteSet(elements);
  }

  @Override
  public final void encode(EncodingOutputStream output, boolean typeClass) throws IOException {
    // 48: constructed SEQUENCE tag
    output.writeIndefiniteLength(typeClass, 48, elements);
  }

  @Override
  public final int encodedLength(boolean typeClass) throws IOException {
    int lengthEstimate = typeClass ? 4 : 3;
    int length = elements.length;
    for (int i = 0; i < length; i++) {
      // Each element is measured in its primitive form with true, so two 5-byte elements with
      // typeClass false give 3 + 5 + 5 = 13.
      lengthEstimate += elements[i].toPrimitive().encodedLength(true);
    }
    return lengthEstimate;
  }
}
