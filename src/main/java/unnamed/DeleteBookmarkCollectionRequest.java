/*
 * Authenticated request, made for one owner, that deletes the bookmark collection identified by
 * folderId. It builds the named operation bookmark_collection_delete with the id as its only
 * variable. The reply is parsed into an empty result, so a success carries no data.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.util.user.UserIdentifier;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteBookmarkCollectionRequest
extends AuthenticatedRequest<EmptyResult> {
    @NonNull
    public static final Companion Companion = new Companion();
    @NonNull
    public final String folderId;

    public DeleteBookmarkCollectionRequest(@NonNull UserIdentifier owner, @NonNull String folderId) {
        super(0, owner);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        this.folderId = folderId;
    }

    @Override
    @NonNull
    public final RequestSpec buildRequest() {
        ApiRequestBuilder builder = SharedOutlines.newRequestBuilder("bookmark_collection_delete");
        // addVariable takes the value first and the variable name second.
        builder.addVariable(this.folderId, "bookmark_collection_id");
        return (RequestSpec) builder.build();
    }

    @Override
    @NonNull
    public final ResponseParser<EmptyResult, TwitterErrors> createResponseParser() {
        return ResponseParsers.empty();
    }

    public static final class Companion {
    }
}
