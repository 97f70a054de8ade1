/*
 * Holds the title and action button views found in one list row, and stores the row's position
 * when setPosition is called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.twitter.ui.components.button.compose.HorizonComposeButton;
import androidx.annotation.NonNull;

public final class ButtonViewHolder extends ViewHolderBase implements PositionAware {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final HorizonComposeButton actionButton;

    public int position;

    public ButtonViewHolder(@NonNull View itemView) {
        super(itemView);
        View titleCandidate = itemView.findViewById(2131431245);
        // Only the title view is passed to checkNotNull before its cast; the action button lookup
        // gets no such check.
        ObjectChecks.checkNotNull(titleCandidate);
        titleView = (TextView) titleCandidate;
        actionButton = itemView.findViewById(2131427920);
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
    }
}
