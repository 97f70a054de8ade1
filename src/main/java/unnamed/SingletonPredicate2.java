/*
 * A shared, stateless predicate that casts each item to a CampaignItem and tests it with
 * EmojiCampaignListFragment.isSelectedItem, while negate delegates to ViewHelper.
 */
package unnamed;

public final class SingletonPredicate2 implements Predicate2 {
    public static final SingletonPredicate2 INSTANCE = new SingletonPredicate2();

    private SingletonPredicate2() {
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object divableItem) {
        // An item of any other type throws ClassCastException.
        return EmojiCampaignListFragment.isSelectedItem((EmojiCampaignListFragment.CampaignItem) divableItem);
    }
}
