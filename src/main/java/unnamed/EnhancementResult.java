/*
 * Immutable pair of a result and an annotations value, with equality and hashing based on both
 * fields and a toString that lists them.
 */
package unnamed;

final class EnhancementResult<T> {
  private final T result;
  private final aq0 enhancementAnnotations;

  public EnhancementResult(T object, aq0 enhancementAnnotations2) { result = object; enhancementAnnotations = enhancementAnnotations2; }
  public final T getResult() { return result; }
  public final aq0 getEnhancementAnnotations() { return enhancementAnnotations; }

  @Override
  public boolean equals(Object other) {
    if (this ==  other) return true;
    // The instanceof check runs first, so null and objects of other types return false before any
    // field is compared.
    if (!(other instanceof EnhancementResult)) return false;
    EnhancementResult enhancementResult = (EnhancementResult) other;
    if (!qkk.c(result, enhancementResult.result)) return false;
    if (!qkk.c(enhancementAnnotations, enhancementResult.enhancementAnnotations)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    T t = result;
    int i = 0;
    // The hash is the result's hash times 31 plus the annotations' hash, with null counting as 0.
    // For example, field hashes of 2 and 3 give 65.
    int hash = (t == null ? 0 : t.hashCode()) * 31;
    aq0 annotations = enhancementAnnotations;
    if (annotations != null) i = annotations.hashCode();
    return hash + i;
  }

  @Override
  public String toString() { return "EnhancementResult(result=" + result + ", enhancementAnnotations=" + enhancementAnnotations + ")"; }
}
