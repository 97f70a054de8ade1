/*
 * Subclasses score rankable items, identify themselves by a key and decide eligibility, either
 * alone or within a FilterContext.
 */
package unnamed;

public abstract class RankedItemFilter<T> {
    public abstract long getScore(RankableItem<T> rankableItem);

    public abstract boolean isEligible(RankableItem<T> rankableItem);

    public abstract String getKey();

    public abstract boolean isEligibleIn(FilterContext filterContext, RankableItem<T> rankableItem);
}
