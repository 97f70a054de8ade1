/*
 * Immutable view item pairing a string name with an integer count.
 */
package unnamed;

public final class IdCountPair implements ViewItem {

  public final String name;

  public final int count;

  public IdCountPair(String name, int count) {
    this.name = name;
    this.count = count;
  }
}
