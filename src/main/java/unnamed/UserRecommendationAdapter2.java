/*
 * Recommendation list adapter whose item ids come from each RecommendationItem's own getItemId,
 * not its position.
 */
package unnamed;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationItem;

public class UserRecommendationAdapter2 extends BaseItemListAdapter<RecommendationItem> {
    @Override
    public long getItemId(int position) {
        return getItem(position).getItemId();
    }
}
