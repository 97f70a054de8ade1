/*
 * Chooses one relationship label for a user and passes it to a callback, or hides the label when
 * none applies. The hidden-id set is checked first and overrides the follow flags.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public class RelationshipBinder {
    public interface Callback2 {
        void showLabel(int id, int i1);
        void setVisible(boolean b);
    }

    /**
     * Starts empty. setHiddenIds replaces the whole set instead of adding to it.
     */
    private Set<Long> hiddenIds = SetBuilder.empty();

    public void setHiddenIds(Collection<Long> collection) {
        hiddenIds = SetBuilder.copyOf(collection);
    }

    public void applyRelationship(
            RelationshipBinder.Callback2 callback2,
            Relationship relationship
    ) {
        if (hiddenIds.contains(relationship.userId)) {
            callback2.showLabel(
                    ResponseLabels.labelFor(35), ResourceIds13.TITLE_RES);
        } else if (RelationshipFlags.isFollowing(relationship.flags)
                && RelationshipFlags.isFollowedBy(relationship.flags)) {
            callback2.showLabel(
                    ResponseLabels.labelFor(25), PositiveLabelRes.MUTUAL);
        } else if (RelationshipFlags.isFollowing(relationship.flags)) {
            callback2.showLabel(
                    ResponseLabels.labelFor(23), PositiveLabelRes.FOLLOWING);
        } else if (RelationshipFlags.isFollowedBy(relationship.flags)) {
            callback2.showLabel(
                    ResponseLabels.labelFor(26), PositiveLabelRes.FOLLOWED_BY);
        } else {
            // Reached when the user is neither hidden nor linked by either follow direction.
            callback2.setVisible(false);
        }
    }
}
