/*
 * Converts a fetch descriptor into the API request that loads its user list, picking the request
 * type from the descriptor's concrete subtype. Three UsersListDescriptor subtypes are handled. Any
 * other input throws IllegalArgumentException, either at the first type check or at the final
 * else.
 */
package unnamed;

import android.content.Context;

public class FetchDescriptorFactory implements Converter<FetchDescriptor, ApiRequest<?, ?>> {
    private final Context context;

    public FetchDescriptorFactory(Context context) {
        this.context = context;
    }

    @Override
    public ApiRequest<?, ?> convert(FetchDescriptor input) {
        if (!(input instanceof UsersListDescriptor)) {
            throw new IllegalArgumentException("Unexpected fetch descriptor type!");
        }
        UsersListDescriptor descriptor = (UsersListDescriptor) ObjectUtils.cast(input);
        if (descriptor instanceof ListMembersDescriptor) {
            ListMembersDescriptor listMembers = (ListMembersDescriptor) ObjectUtils.cast(descriptor);
            // A list members request takes the stored context, the target session owner, the list
            // owner's id, the tag and the cursor page from the descriptor.
            return new ListMembersRequest(this.context, listMembers.getTargetSessionOwner(), 4, listMembers.getListOwner().getId(), listMembers.getTag(), listMembers.getCursorPage());
        } else if (descriptor instanceof ReplyContextDescriptor) {
            ReplyContextDescriptor replyContextDescriptor = (ReplyContextDescriptor) ObjectUtils.cast(descriptor);
            // A reply context request takes no context; the current session owner and the tag go
            // into the request params, while the target owner and the user ids go to the request
            // itself.
            return new ReplyContextRequest(replyContextDescriptor.getTargetSessionOwner(), replyContextDescriptor.getUserIds(), new RequestParams(replyContextDescriptor.getCurrentSessionOwner(), 42, replyContextDescriptor.getTag()));
        } else if (descriptor instanceof IncomingFriendshipsDescriptor) {
            IncomingFriendshipsDescriptor incomingFriendshipsDescriptor = (IncomingFriendshipsDescriptor) ObjectUtils.cast(descriptor);
            return new IncomingFriendshipsRequest(this.context, incomingFriendshipsDescriptor.getTargetSessionOwner());
        } else {
            throw new IllegalArgumentException("Unexpected UsersListDescriptor!");
        }
    }
}
