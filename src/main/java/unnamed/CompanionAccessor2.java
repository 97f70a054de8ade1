/*
 * Returns the ObjectFactory instance obtained from the companion's get method.
 */
package unnamed;

public final class CompanionAccessor2 {
  static {
    ObjectFactory.Companion companion = ObjectFactory.Companion;
  }

  public static ObjectFactory getIdentifier() {
    return ObjectFactory.Companion.get();
  }
}
