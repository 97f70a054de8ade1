/*
 * View holder that fills in title and subtitle text and shows or hides the title together with a
 * divider.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class StatusTextViewHolder extends TextViewHolderBase {
    private final View divider;

    public StatusTextViewHolder(ViewGroup parent) {
        super(parent);
        // The divider is looked up in the parent passed in, not in a view of the holder itself.
        divider = parent.findViewById(StatusViewIds.divider);
    }

    public void setTitle(CharSequence title) {
        getTitleView().setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        getSubtitleView().setText(subtitle);
    }

    public void show() {
        // 0 is View.VISIBLE and 8 below is View.GONE; the subtitle's visibility is left unchanged
        // by both methods.
        getTitleView().setVisibility(0);
        this.divider.setVisibility(0);
    }

    public void hide() {
        getTitleView().setVisibility(8);
        this.divider.setVisibility(8);
    }
}
