/*
 * Setter interface taking a string or bytes and returning T for chaining.
 */
package unnamed;

public interface ValueSetter<T extends ValueSetter> {
  T setString(String value);

  T setBytes(byte[] value);
}
