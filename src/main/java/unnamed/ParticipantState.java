/*
 * Keeps a participant list and a derived visible list. Setting the participants, or restoring them
 * from the "state_participants" Bundle entry, recomputes the visible list and returns whether
 * anything is visible. getVisibleParticipants wraps that visible list, and isActive reports
 * whether a participant's data is non-null.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public class ParticipantState {
    private Iterable<Participant> visibleParticipants = SetBuilder.empty();
    private List<Participant> participants = ActionList.empty();

    public static boolean isActive(Participant participant) {
        return hasData(participant);
    }

    private boolean refreshVisibleParticipants() {
        boolean hasAnyParticipant = hasAnyParticipant();
        // All or nothing: if any one participant matches IS_ACTIVE, the whole list becomes
        // visible, including participants that do not match; if none match, the visible list is
        // empty.
        this.visibleParticipants = hasAnyParticipant ? this.participants : SetBuilder.empty();
        return hasAnyParticipant;
    }

    private boolean hasAnyParticipant() {
        return IterablesUtil.anyMatch(this.participants, ParticipantPredicates.IS_ACTIVE);
    }

    private static boolean hasData(Participant participant) {
        return participant.data != null;
    }

    public ParticipantList getVisibleParticipants() {
        if (MapChecks.isEmpty(this.visibleParticipants)) {
            return ParticipantList.EMPTY;
        }
        return new ParticipantList(this.visibleParticipants);
    }

    public boolean restoreState(Bundle bundle) {
        this.participants = Preconditions2.orEmptyList(bundle.getParcelableArrayList("state_participants"));
        return refreshVisibleParticipants();
    }

    public boolean setParticipants(List<Participant> list) {
        this.participants = list;
        return refreshVisibleParticipants();
    }
}
