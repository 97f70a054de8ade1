/*
 * Reports whether a Kotlin property model lacks a getter by checking for a null getter.
 */
package unnamed;

public final class PropertyUtilsKt {

  public static final boolean hasNoGetter(KotlinProperty $this$hasNoGetter) {
    return $this$hasNoGetter.getGetter() == null;
  }
}
