/*
 * Holds the views of one heart list row. It looks up the container, avatar and heart views once,
 * in the constructor, and forwards taps and long presses on the row to the listener with the
 * current itemId. The public animator fields and itemId are not assigned here and are left to
 * outside code. The two layer methods switch the heart view between a hardware layer and none.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.ui.chat.AvatarImageView;
import tv.periscope.android.ui.love.SmallHeartView;

public class HeartViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnLongClickListener {
  public final AvatarImageView avatarView;
  public final SmallHeartView heartView;
  public final ViewGroup heartContainer;
  public String itemId;

  public Animator floatAnimator;
  public Animator pulseAnimator;
  public Animator fadeAnimator;

  private final HeartListAdapter.Listener clickListener;

  public HeartViewHolder(View view, HeartListAdapter.Listener clickListener) {
    super(view);
    heartContainer = (ViewGroup) view.findViewById(ClickIds.heart_container);
    avatarView = (AvatarImageView) view.findViewById(ClickIds.avatar);
    heartView = (SmallHeartView) view.findViewById(ClickIds.heart);

    this.clickListener = clickListener;

    view.setOnClickListener(this);
    view.setOnLongClickListener(this);
  }

  public void resetLayerType() {
    heartView.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  public void enableHardwareLayer() {
    heartView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @Override
  public void onClick(View v) {
    // The listener may be null; taps are then ignored, and itemId is null until something assigns
    // it.
    if (clickListener != null) {
      clickListener.onItemClick(itemId);
    }
  }

  @Override
  public boolean onLongClick(View v) {
    if (clickListener != null) {
      clickListener.onItemLongClick(itemId);
    }
    // Returning true marks the long press as handled, so Android does not also deliver a click for
    // it.
    return true;
  }
}
