/*
 * Updates a group conversation's avatar in two steps: execute first sends the prepared mediaUpload
 * through the AvatarImageUploader to get a media id. It then runs the base request, whose HTTP
 * call buildRequest describes as a POST of that id to the conversation's update-avatar path. The
 * response body goes to an empty parser, and a successful result makes onRequestComplete store
 * avatarMedia for the conversation in the local DM database. mediaUpload must be set before
 * execute runs, or the request fails without reaching the conversation update.
 */
package unnamed;

import android.content.Context;

import com.twitter.api.common.TwitterErrors;
import com.twitter.model.dm.ConversationId;
import com.twitter.util.user.UserIdentifier;

import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles uploading group avatar to the server.
 */
public final class GroupAvatarUploadRequest extends DmConversationRequest<EmptyResult> {

    @NonNull
    public static final Companion Companion = new Companion();
    @NonNull
    public final EditableMedia<?> editableMedia;
    @NonNull
    public final Context context;
    @NonNull
    public final DmDatabaseWrapper dmDatabaseWrapper;
    @NonNull
    public final AvatarImageUploader avatarImageUploader;
    /**
     * Written to the DM database by onRequestComplete; callers assign it, since this class only
     * reads it.
     */
    @Nullable
    public AvatarImage avatarMedia;
    /**
     * Upload handed to the uploader in execute; while it is null, execute fails with "media upload
     * failed".
     */
    @Nullable
    public AvatarImageUploader.UploadRequest mediaUpload;
    /**
     * Media id from the upload result, sent as avatar_id; it stays 0 until an upload succeeds.
     */
    public long avatarId;

    public GroupAvatarUploadRequest(
        @NonNull ConversationId conversationId,
        @NonNull EditableMedia<?> editableMedia,
        @NonNull Context context,
        @NonNull UserIdentifier owner,
        @NonNull DmDatabaseWrapper dmDatabaseWrapper,
        @NonNull AvatarImageUploader avatarImageUploader
    ) {
        super(conversationId, owner);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(editableMedia, "editableMedia");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(dmDatabaseWrapper, "dmDatabaseWrapper");
        Intrinsics.checkNotNullParameter(avatarImageUploader, "avatarImageUploader");
        this.editableMedia = editableMedia;
        this.context = context;
        this.dmDatabaseWrapper = dmDatabaseWrapper;
        this.avatarImageUploader = avatarImageUploader;
    }

    @NonNull
    @Override
    public final HttpResult<EmptyResult, TwitterErrors> execute() {
        // A missing upload and a null upload result end in the same failure with code 0, so the
        // conversation update is never sent without a media id.
        if (mediaUpload != null) {
            final AvatarImageUploader.UploadResult mediaUploadResponse = avatarImageUploader.upload(mediaUpload);
            if (mediaUploadResponse != null) {
                avatarId = mediaUploadResponse.mediaId;
            } else {
                return HttpResult.failure(
                    0,
                    "media upload failed"
                );
            }
        } else {
            return HttpResult.failure(
                0,
                "media upload failed"
            );
        }
        // Reached only after avatarId holds the uploaded media id.
        return super.execute();
    }

    @NonNull
    @Override
    public final HttpRequest buildRequest() {
        final HttpRequest.Builder requestBuilder = new TwitterRequestBuilder();
        requestBuilder.method = ((HttpOperation.Method) null).POST;
        requestBuilder.setPath("/1.1/dm/conversation/" + conversationId.getId() + "/update_avatar.json", "/");
        // A new random request_id is made on each buildRequest call, so two builds never share
        // one.
        requestBuilder.addParam("request_id", UUID.randomUUID().toString());
        requestBuilder.addParam("avatar_id", String.valueOf(avatarId));
        return requestBuilder.build();
    }

    @NonNull
    @Override
    public final ResponseParser<EmptyResult, TwitterErrors> createParser() {
        // The update's response body is not read; only the success flag checked in
        // onRequestComplete matters.
        return ResponseParsers.empty();
    }

    @NonNull
    @Override
    public final Runnable createRunnable(@Nullable TaskOwner<?> taskOwner) {
        return new IndexedRunnable(4, this);
    }

    @Override
    public final void onRequestComplete(@NonNull HttpResult<EmptyResult, TwitterErrors> response) {
        // Saves avatarMedia for the conversation in a transaction that is committed here, only
        // when the upload and the update both succeeded.
        if (response.success) {
            final DbTransaction dmDb = DbTransactions.create(context);
            dmDatabaseWrapper.updateAvatar(conversationId, avatarMedia, dmDb);
            dmDb.commit();
        }
    }

    @Override
    @NonNull
    public final String getRequestKey() {
        ConversationId conversationId = this.conversationId;
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // The key is the fixed prefix plus the conversation id, so requests for the same
        // conversation share one key; conversation "123" gives GroupAvatarRequest_123.
        return StringHelpers.concat("GroupAvatarRequest_", conversationId.getId());
    }

    /**
     * Makes a request from just a conversation and its media; the implementation supplies the
     * other constructor dependencies.
     */
    public interface Factory {
        @NonNull
        GroupAvatarUploadRequest create(
            @NonNull ConversationId conversationId,
            @NonNull EditableMedia<?> editableMedia
        );
    }

    public static final class Companion {
    }
}
