/*
 * Provider methods for the user recommendation list, each handing its arguments directly to a
 * UserRecommendationsListViewFactory method. They are wired together through their parameters: the
 * id provider feeds the navigator, and the recycler adapter provider, binder and
 * ReleaseCompletable feed the presenter. The fetch request process is built separately from the
 * user identifier and the request config.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationlist.di.view.UserRecommendationsListViewFactory;
import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchUserRecommendationsRequestInput;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationItem;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationsStore;
import com.twitter.util.user.UserIdentifier;

public final class UserRecommendationListModule {

  /**
   * The navigator comes from createActivityCache and is tied to this activity and the given id
   * provider.
   */
  public static ItemNavigator<RecommendationItem> createRecommendationListNavigator(
      Activity activity,
      ItemIdProvider<RecommendationItem> idProvider) {
    return UserRecommendationsListViewFactory.createActivityCache(
        activity,
        idProvider);
  }

  public static ItemIdProvider<RecommendationItem> createRecommendationListState() {
    return UserRecommendationsListViewFactory.createIdProvider();
  }

  public static TileItemProvider<RecommendationItem> createRecommendationListView(
      SubtaskModel model,
      LayoutInflater inflater,
      RecommendationsStore store,
      Analytics analytics) {
    return UserRecommendationsListViewFactory.createRecyclerAdapter(
        model,
        inflater,
        store,
        analytics);
  }

  /**
   * Combines the adapter provider and the data binder into a pager. The ReleaseCompletable is
   * passed in with them.
   */
  public static ItemAdapter<RecommendationItem> createRecommendationListPresenter(
      TileItemProvider<RecommendationItem> adaptersFactory,
      ItemBinder<RecommendationItem> dataHolder,
      ReleaseCompletable userInfoStore) {
    return UserRecommendationsListViewFactory.createRecommendationsPager(
        adaptersFactory,
        dataHolder,
        userInfoStore);
  }

  public static ItemBinder<RecommendationItem> createRecommendationListBinder() {
    return UserRecommendationsListViewFactory.createDefaultDataSource();
  }

  /**
   * The returned process takes the JSON fetch-recommendations input. It produces a RequestResult
   * that holds either a RecommendationsResponse or a RequestError.
   */
  public static RequestProcess<JsonFetchUserRecommendationsRequestInput, RequestResult<RecommendationsResponse, RequestError>>
      createRecommendationInteractor(UserIdentifier identifier,
                                     RecommendationsRequestConfig requestInput) {
    return UserRecommendationsListViewFactory.createFetchRequestProcess(
        identifier,
        requestInput);
  }
}
