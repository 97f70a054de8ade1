/*
 * Exposes one value both as a string and as raw bytes.
 */
package unnamed;

public interface ByteValueSource {
    String getValue();

    byte[] getBytes();
}
