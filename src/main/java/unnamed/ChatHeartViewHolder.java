/*
 * RecyclerView row holder for a chat heart entry. The constructor looks up the avatar and heart
 * views and registers the holder for taps and long taps on the whole row. Both gestures are
 * forwarded with the current messageId to the adapter listener. The animator fields and heartType
 * are public slots that other code sets and reads; this class starts no animation itself.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.ui.chat.AvatarImageView;
import tv.periscope.android.ui.love.AvatarSuperHeartView;
import tv.periscope.android.ui.love.SmallHeartView;

public class ChatHeartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ViewGroup avatarContainer;
    public final AvatarImageView avatarView;
    public Animator heartInAnimator;
    public Animator superHeartOutAnimator;
    public Animator heartOutAnimator;
    public final SmallHeartView smallHeartView;
    public final AvatarSuperHeartView superHeartView;
    public Animator fadeAnimator;
    public Animator superHeartInAnimator;
    public HeartType heartType = HeartType.NONE;
    /**
     * Not set here; whatever it holds at click time, including null, is passed to the listener.
     */
    public String messageId;
    private final HeartListAdapter.Listener listener;

    public enum HeartType {
        NONE, HEART, SUPER_HEART
    }

    public ChatHeartViewHolder(View view, HeartListAdapter.Listener listener) {
        super(view);
        this.avatarContainer = (ViewGroup) view.findViewById(R.id.profile_image_container);
        this.avatarView = (AvatarImageView) view.findViewById(R.id.profile_image_view);
        this.smallHeartView = (SmallHeartView) view.findViewById(R.id.heart_icon);
        this.superHeartView = (AvatarSuperHeartView) view.findViewById(R.id.super_heart);
        this.listener = listener;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        HeartListAdapter.Listener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onItemClick(this.messageId);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        HeartListAdapter.Listener clickListener = this.listener;
        // Long taps are consumed (true) whether or not a listener exists, so no further long-click
        // handling runs.
        if (clickListener == null) {
            return true;
        }
        clickListener.onItemLongClick(this.messageId);
        return true;
    }

    public void disableHardwareLayer() {
        // Layer type 0 is View.LAYER_TYPE_NONE and 2 is View.LAYER_TYPE_HARDWARE; only the small
        // heart view is switched.
        this.smallHeartView.setLayerType(0, null);
    }

    public void enableHardwareLayer() {
        this.smallHeartView.setLayerType(2, null);
    }
}
