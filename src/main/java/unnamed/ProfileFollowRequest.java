/*
 * Request for people-discovery profile-follow suggestions for one user, with an optional template
 * name. The response is read as ClusterFollowData. When the result is a "cluster_follow" cluster,
 * its users are written to the owner's database, linked to the given user id. The affected URIs
 * are notified once all of them are written.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Objects;

public class ProfileFollowRequest extends UserHttpOperation<ClusterFollowData> {
    private final Context context;
    private final long userId;
    private final String templateName;

    public ProfileFollowRequest(Context context, UserIdentifier userIdentifier, long userId) {
        this(context, userIdentifier, userId, null);
    }

    public ProfileFollowRequest(Context context, UserIdentifier userIdentifier, long userId, String templateName) {
        super(userIdentifier);
        this.context = context;
        this.userId = userId;
        // A null template name becomes "", which the isNotEmpty check treats as absent, so the
        // template_name parameter is then left out.
        this.templateName = Objects.toString(templateName, "");
    }

    @Override
    protected GraphQlEndpointConfig2 createRequest() {
        GraphQlEndpointConfig2.Builder requestBuilder = (HttpEndpointBuilder) new HttpEndpointBuilder()
                .setPath("/1.1/people_discovery/profile_follow.json")
                .addLongParam("user_id", userId);
        if (StringUtilsKt.isNotEmpty(templateName)) {
            requestBuilder.addParam("template_name", templateName);
        }

        return requestBuilder.build();
    }

    @Override
    protected GraphQlEndpointConfig<ClusterFollowData, EntityList> createResponseReader() {
        return ResponseReaders.forClass(ClusterFollowData.class);
    }

    @Override
    protected void onSuccess(ApiResponse<ClusterFollowData, EntityList> apiResponse) {
        ClusterFollowData clusterFollowData = (ClusterFollowData) apiResponse.result;
        // A missing result, or a cluster with any other key, leaves the database unchanged.
        if (clusterFollowData == null || !clusterFollowData.clusterKey.equals("cluster_follow")) {
            return;
        }

        List list = apiResponse.result.users;
        UriNotifier uriNotifier = createUriNotifier(this.context);
        // Rows are linked to the profile's userId and written with the fixed arguments shown; the
        // notifier collects the changed URIs.
        DatabaseHelper.forUser(getOwner()).insertClusterUsers(list, this.userId, 20, -1, "-1", null, true, uriNotifier);
        // Notifying once after the insert tells observers to reload only after every row is
        // written.
        uriNotifier.notifyChanges();
    }
}
