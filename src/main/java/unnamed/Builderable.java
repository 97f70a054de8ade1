/*
 * Declares a buildable type whose builder sets a timestamp, an offset and a byte payload, each
 * setter returning the builder for chaining.
 */
package unnamed;

public interface Builderable extends Buildable<Builderable.Builder> {

    interface Builder {
        Builder setTimestamp(long timestamp);
        Builder setOffset(long offset);
        Builder setData(byte[] data);
    }
}
