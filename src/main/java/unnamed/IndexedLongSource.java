/*
 * Maps an int index to a long; implementations decide how.
 */
package unnamed;

public interface IndexedLongSource {
  long get(int index);
}
