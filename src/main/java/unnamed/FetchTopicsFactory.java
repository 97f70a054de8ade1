/*
 * Static entry points that pass their arguments unchanged to the matching FetchTopicsProviders
 * method and return its result. Together they wire the fetch-topics step: a data source turning a
 * fetch-topics request input into a result of topics request and entity list, the view that
 * consumes that source, and an adapter and item view for TopicItem entries. No state is kept
 * between calls.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.util.user.UserIdentifier;

public final class FetchTopicsFactory {
    public static FetchTopicsView createFetchTopicsRequest(Activity activity, UserIdentifier userIdentifier, TaskContext taskContext, DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>> dataSource) {
        return FetchTopicsProviders.provideFetchTopicsView(activity, userIdentifier, taskContext, dataSource);
    }
    /**
     * The returned type is the one createFetchTopicsRequest takes as its dataSource, which is how
     * the request provider and the view connect.
     */
    public static DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>> createTopicsRequestProvider(UserIdentifier userIdentifier, TopicsRequestFactory requestFactory) {
        return FetchTopicsProviders.provideTopicsRequestProvider(userIdentifier, requestFactory);
    }
    public static StateProvider4<TopicItem> createTopicsAdapter() {
        return FetchTopicsProviders.provideTopicsAdapter();
    }

    public static DmSearchAdapterSpec<TopicItem> createTopicsView(LayoutInflater layoutInflater, OnboardingInterestsStore onboardingInterestsStore, PopupEditTextHost popupEditTextHost, TextViewBinder textViewBinder) {
        return FetchTopicsProviders.provideTopicsView(layoutInflater, onboardingInterestsStore, popupEditTextHost, textViewBinder);
    }

}
