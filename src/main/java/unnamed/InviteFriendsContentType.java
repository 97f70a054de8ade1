/*
 * Content type provider that always reports the InviteFriends kind.
 */
package unnamed;

public class InviteFriendsContentType implements ContentTypeProvider {
    @Override
    public ContentTypeProvider.Kind type() {
        return ContentTypeProvider.Kind.InviteFriends;
    }
}
