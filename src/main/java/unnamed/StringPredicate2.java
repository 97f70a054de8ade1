/*
 * Predicate that casts each input to String and asks OnboardingInterestsStore.isSelectable, using
 * the held store. An input that is not a String throws ClassCastException. negate defers to
 * ViewHelper.negate.
 */
package unnamed;

public final class StringPredicate2 implements Predicate2 {
    public final OnboardingInterestsStore owner;

    public StringPredicate2(OnboardingInterestsStore obj) {
        owner = obj;
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        return OnboardingInterestsStore.isSelectable(owner, (String) obj);
    }
}
