package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.util.user.UserIdentifier;

public final class DeleteBookmarkCollectionRequest
extends AuthenticatedRequest<EmptyResult> {
    @nsi
    public static final Companion Companion = new Companion();
    @nsi
    public final String folderId;

    public DeleteBookmarkCollectionRequest(@nsi UserIdentifier owner, @nsi String folderId) {
        super(0, owner);
        e9e.f(owner, "owner");
        e9e.f(folderId, "folderId");
        this.folderId = folderId;
    }

    @Override
    @nsi
    public final RequestSpec buildRequest() {
        // The folder id is sent as the bookmark_collection_id variable. addVariable takes the
        // value first and the name second.
        ApiRequestBuilder builder = SharedOutlines.newRequestBuilder("bookmark_collection_delete");
        builder.addVariable(this.folderId, "bookmark_collection_id");
        return (RequestSpec) builder.build();
    }

    @Override
    @nsi
    public final ResponseParser<EmptyResult, TwitterErrors> createResponseParser() {
        // A successful delete carries no body, so the empty-result parser is used.
        return ResponseParsers.empty();
    }

    public static final class Companion {
    }
}
