/*
 * Holds the invite row of a list: it looks up the label view and routes a tap anywhere on the row
 * to an optional InviteClickListener, which is set after construction.
 */
package tv.periscope.android.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewIds3;

public class InviteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  public final TextView labelView;

  private InviteClickListener clickListener;

  public InviteViewHolder(View itemView) {
    super(itemView);
    labelView = (TextView) itemView.findViewById(ViewIds3.invite_label);
    itemView.setOnClickListener(this);
  }

  public void setClickListener(InviteClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(View v) {
    // Taps are ignored until a listener is set.
    if (clickListener != null) {
      clickListener.onInviteClick();
    }
  }

  public interface InviteClickListener {
    void onInviteClick();
  }
}
