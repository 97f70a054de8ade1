/*
 * Interface for objects that hand out a ShowMoreItem through a single getter.
 */
package unnamed;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.ShowMoreItem;

public interface ProviderHolder {

    ShowMoreItem getShowMoreItem();
}
