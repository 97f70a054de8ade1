/*
 * Fetches a user's Amplify categories with a GET request and keeps only entries that have a
 * non-empty name and a positive count. onSuccess filters the main and suggested lists from the
 * parsed response and stores each one on its own. Until a successful response sets a list, its
 * getter returns an empty list.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class AmplifyCategoriesRequest extends UserHttpOperation<AmplifyCategoriesResponse> {
    private List<AmplifyCategory> categories;
    private List<AmplifyCategory> suggestedCategories;

    public AmplifyCategoriesRequest(UserIdentifier userIdentifier) {
        super(userIdentifier);
    }

    /**
     * Also serves as the filter in mapCategories: a named category with count 0 is dropped, and
     * the same category with count 3 is kept.
     */
    public static boolean isEligible(AmplifyCategory category) {
        return hasValidNameAndCount(category);
    }

    private static List<AmplifyCategory> mapCategories(List<AmplifyCategory> list) {
        return IterablesUtil.toList(IterablesUtil.filter(list, AmplifyCategoriesRequest::isEligible));
    }

    private static boolean hasValidNameAndCount(AmplifyCategory category) {
        return StringUtilsKt.isNotEmpty(category.getName()) && category.getCount() > 0;
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        return ((HttpEndpointBuilder) new HttpEndpointBuilder().setMethod(HttpRequestConfig.Method.GET)).setPath("/1.1/amplify/categories.json").build();
    }

    @Override
    protected GraphQlEndpointConfig<AmplifyCategoriesResponse, EntityList> buildResponseParser() {
        return BehaviorSubject.forClass(AmplifyCategoriesResponse.class);
    }

    @Override
    protected void onSuccess(ApiResponse<AmplifyCategoriesResponse, EntityList> apiResponse) {
        AmplifyCategoriesResponse response = apiResponse.result;
        // A missing result leaves both lists unset, so both getters keep returning empty lists.
        if (response == null) {
            return;
        }
        // A null field in the response leaves that list as it was, which is null on the first
        // success.
        if (response.categories != null) {
            this.categories = ActionList.copyOf(mapCategories(((AmplifyCategoriesResponse) apiResponse.result).categories));
        }
        if (((AmplifyCategoriesResponse) apiResponse.result).suggestedCategories != null) {
            this.suggestedCategories = ActionList.copyOf(mapCategories(((AmplifyCategoriesResponse) apiResponse.result).suggestedCategories));
        }
    }

    public List<AmplifyCategory> getSuggestedCategories() {
        List<AmplifyCategory> list = this.suggestedCategories;
        // A null here means no successful response has carried this list.
        return list == null ? ActionList.empty() : list;
    }

    public List<AmplifyCategory> getCategories() {
        List<AmplifyCategory> list = this.categories;
        return list == null ? ActionList.empty() : list;
    }
}
