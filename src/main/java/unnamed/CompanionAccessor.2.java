/*
 * Exposes SingletonService.Companion.get() statically; the static block touches Companion first.
 */
package unnamed;

public final class CompanionAccessor {
  static {
    SingletonService.Companion companion = SingletonService.Companion;
  }

  public static SingletonService getCompanion() {
    return SingletonService.Companion.get();
  }
}
