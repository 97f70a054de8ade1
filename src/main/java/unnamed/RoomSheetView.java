/*
 * Room sheet view extending PlayerControls2: exposes its View, speaker and listener header texts,
 * and participants with a total count.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface RoomSheetView extends PlayerControls2 {

    View getView();

    void updateHeader(String speakerText, String listenerText);

    void setParticipants(List<ParticipantItem> participants, int totalParticipants);
}
