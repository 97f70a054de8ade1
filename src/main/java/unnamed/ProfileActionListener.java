/*
 * Turns add and remove callbacks from an action-items view into handler calls: each callback finds
 * the item with the given id in the list, then calls the handler method for its type with the id
 * and a name taken from the item.
 */
package unnamed;

public class ProfileActionListener implements ActionItemsView.ItemActionCallback {
    private final ActionItemList items;
    private final ProfileActionHandler handler;

    ProfileActionListener(ProfileActionHandler handler, ActionItemList items) {
        this.handler = handler;
        this.items = items;
    }

    @Override
    public void onAdd(String id) {
        final int position = items.indexOf(id);
        // An id not in the list is ignored.
        if (position == -1) {
            return;
        }
        ActionItem item = items.get(position);
        switch (item.type()) {
            case Friend:
                // Friend items must be FriendItem instances and Contributor items SearchSuggestion
                // instances, or the cast throws ClassCastException.
                handler.addFriend(id, ((FriendItem) item).getValue());
                break;
            case Contributor:
                handler.addContributor(id, ((SearchSuggestion) item).getTitle());
                break;
            // ShowLeaderboard does the same on add and remove and ignores the id.
            case ShowLeaderboard:
                handler.showLeaderboard();
                break;
            // Other types do nothing.
            default:
                break;
        }
    }

    @Override
    public void onRemove(String id) {
        final int position = items.indexOf(id);
        if (position == -1) {
            return;
        }
        ActionItem item = items.get(position);
        switch (item.type()) {
            case Friend:
                handler.removeFriend(id, ((FriendItem) item).getValue());
                break;
            case Contributor:
                handler.removeContributor(id, ((SearchSuggestion) item).getTitle());
                break;
            case ShowLeaderboard:
                handler.showLeaderboard();
                break;
            default:
                break;
        }
    }

    public interface ProfileActionHandler {
        void addFriend(String id, String name);

        void removeFriend(String id, String name);

        void addContributor(String publisherId, String name);

        void removeContributor(String publisherId, String name);

        void showLeaderboard();
    }
}
