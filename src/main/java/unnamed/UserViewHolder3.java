/*
 * Holds the views of one user row and forwards clicks to a UserItemListener. The row and the check
 * button both use this holder as their click listener, and onClick tells them apart by view
 * identity. The user field must be assigned by the binding code before clicks have any effect.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.api.PsUser;
import tv.periscope.android.view.PsCheckButton;
import tv.periscope.android.view.PsImageView;

public class UserViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final UserItemListener listener;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView subtitleText;
    public final PsImageView verifiedBadge;
    public final PsCheckButton checkButton;
    public PsUser user;

    public UserViewHolder3(View view, UserItemListener cb, int checkButtonId) {
        super(view);
        this.avatarImage = (ImageView) view.findViewById(ViewIds3.avatarImage);
        this.nameText = (TextView) view.findViewById(ViewIds3.nameText);
        this.verifiedBadge = (PsImageView) view.findViewById(ViewIds3.verifiedBadge);
        this.checkButton = (PsCheckButton) view.findViewById(checkButtonId);
        this.subtitleText = (TextView) view.findViewById(ViewIds3.subtitleText);
        // checkButtonId must exist in the view, since the button is dereferenced here.
        this.checkButton.setOnClickListener(this);
        view.setOnClickListener(this);
        this.listener = cb;
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, seen while the holder is being removed or laid out, so
        // such clicks are dropped.
        if (adapterPosition != -1 && this.user != null && this.listener != null) {
            if (view == this.checkButton) {
                // The listener gets the state the button is about to take, for example true when
                // it was unchecked, and only then is the button updated.
                boolean newChecked = !this.checkButton.isCheckedState();
                this.listener.onCheckedChanged(adapterPosition, newChecked, this.user);
                this.checkButton.setChecked(newChecked);
            } else if (view == this.itemView) {
                this.listener.onItemClick(adapterPosition, view, this.user);
            }
        }
    }
}
