/*
 * create returns a KeyValuePairImpl that holds the given key and value strings.
 */
package unnamed;

abstract class KeyValuePair {
  static KeyValuePair create(String key, String value) {
    return new KeyValuePairImpl(key, value);
  }

  public abstract String getKey();

  public abstract String getValue();
}
