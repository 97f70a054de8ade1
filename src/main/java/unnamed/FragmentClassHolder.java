/*
 * Carries a content fragment class as a mutable, package-visible live event parameter.
 */
package unnamed;

public class FragmentClassHolder implements LiveEventParams {
    Class<? extends ContentFragment> fragmentClass;
}
