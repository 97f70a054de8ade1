/*
 * Binds a room's participant summary to its view holder. It shows the first participant's avatar,
 * shows the "others" label and the overlap space only when there is more than one participant, and
 * then moves the avatar within its ConstraintLayout parent to match.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewParent;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.twitter.media.ui.image.UserImageView;
import com.twitter.rooms.model.helpers.RoomUserItem;
import com.twitter.ui.components.text.legacy.TypefacesTextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the UI with information about the first participant of a room, the other participants count, and the avatar
 * images of the first participant.
 */
public final class ParticipantsLabelUpdater extends Lambda implements Function1 {
    public final Activity activity;

    public final RoomParticipantsViewHolder holder;

    public ParticipantsLabelUpdater(RoomParticipantsViewHolder holder, Activity activity) {
        super(1);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The summary must be non-null; its participants list and participantCount drive every
        // change below.
        ParticipantsSummary summary = (ParticipantsSummary) obj;
        Intrinsics.checkNotNullParameter(summary, "$this$distinct");
        RoomParticipantsViewHolder holder = this.holder;
        UserImageView avatarView = holder.getAvatarView();
        // An empty participant list gives a null first item, so a null image URL is set on the
        // avatar.
        RoomUserItem roomUserItem = (RoomUserItem) CollectionHelpers.firstOrNull(summary.participants);
        avatarView.setImageUrl(roomUserItem != null ? roomUserItem.getImageUrl() : null);
        LazyValue participantsLabel = holder.numParticipantsLabel;
        Object value = participantsLabel.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-numParticipantsLabel>(...)");
        Activity activity = this.activity;
        // The label and the overlap space are VISIBLE (0) only when count is above 1; otherwise
        // they are GONE (8).
        int count = summary.participantCount;
        ((TypefacesTextView) value).setVisibility(count > 1 ? 0 : 8);
        LazyValue overlapSpace = holder.overlapSpace;
        Object value2 = overlapSpace.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-overlapSpace>(...)");
        ((Space) value2).setVisibility(count > 1 ? 0 : 8);
        // The label shows the count minus one, that is, the participants other than the first.
        // Example: a count of 4 gives "3".
        Object value3 = participantsLabel.getValue();
        Intrinsics.checkNotNullExpressionValue(value3, "<get-numParticipantsLabel>(...)");
        ((TypefacesTextView) value3).setText(activity.getResources().getString(2131957091, String.valueOf(count - 1)));
        ViewParent parent = holder.getAvatarView().getParent();
        // Constraints are adjusted only when the avatar sits directly in a ConstraintLayout; any
        // other parent keeps its layout.
        ConstraintLayout constraintLayout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
        if (constraintLayout != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints, so only the avatar's constraints
            // change when they are applied.
            constraintSet.clone(constraintLayout);
            Object value4 = overlapSpace.getValue();
            Intrinsics.checkNotNullExpressionValue(value4, "<get-overlapSpace>(...)");
            // Reads the visibility set just above, so the avatar's position follows the
            // participant count.
            if (((Space) value4).getVisibility() == 0) {
                // With the space visible, the avatar's START (6) constraint is cleared and its END
                // (7) is tied to the space's end, so it overlaps beside the space.
                constraintSet.clear(holder.getAvatarView().getId(), 6);
                int id = holder.getAvatarView().getId();
                Object value5 = overlapSpace.getValue();
                Intrinsics.checkNotNullExpressionValue(value5, "<get-overlapSpace>(...)");
                constraintSet.connect(id, 7, ((Space) value5).getId(), 7);
            } else {
                // With no overlap, the avatar is tied to both the parent's start and end, which
                // centers it horizontally.
                constraintSet.connect(holder.getAvatarView().getId(), 6, constraintLayout.getId(), 6);
                constraintSet.connect(holder.getAvatarView().getId(), 7, constraintLayout.getId(), 7);
            }
            // Nothing changes on screen until the edited set is applied to the layout.
            constraintSet.applyTo(constraintLayout);
        }
        return UnitResult.INSTANCE;
    }
}
