/*
 * Builds a NotificationLoginRequest from the context, user identifier and VerificationChannel
 * given at construction, then hands back that request's ApiResponse.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class NftCreationAdapter extends RequestOperation<ConstantFunction, ApiResponse<LoginResponse, EntityList>, NotificationLoginRequest> {

    private final Context context;
    private final UserIdentifier userIdentifier;
    private final VerificationChannel repository;

    public NftCreationAdapter(Context context, UserIdentifier owner, VerificationChannel repository) {
        this.context = context;
        this.userIdentifier = owner;
        this.repository = repository;
    }

    @Override
    protected NotificationLoginRequest createViewObject(ConstantFunction source) {
        // The source is not read; each call makes a new request from the same three stored values.
        return new NotificationLoginRequest(context, userIdentifier, repository);
    }

    @Override
    protected ApiResponse<LoginResponse, EntityList> getViewObjectGraph(NotificationLoginRequest viewObject) {
        return viewObject.getResponse();
    }
}
