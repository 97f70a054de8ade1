/*
 * Holds a compact header row's views, looked up once by id in the constructor, and offers small
 * operations on them. It fills the two text labels through one shared label binder, routes clicks
 * on the action icon, and shows or hides the whole row together with its footer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.twitter.ui.widget.TintableImageView;

import java.util.List;

public class CompactHeaderViewHolder extends BaseViewHolder2
{
    private final View rootView;
    private final ImplicitTopicPromptData labelBinder;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TintableImageView actionIcon;
    private final View footerView;
    
    public CompactHeaderViewHolder(final View rootView) {
        super(rootView);
        this.labelBinder = new ImplicitTopicPromptData();
        this.rootView = rootView;
        this.titleView = (TextView)rootView.findViewById(HeaderViewIds.title);
        this.subtitleView = (TextView)rootView.findViewById(HeaderViewIds.subtitle);
        this.actionIcon = (TintableImageView)rootView.findViewById(HeaderViewIds.actionIcon);
        this.footerView = rootView.findViewById(HeaderViewIds.footer);
    }
    
    public void bindTitles(final BaseEntityMap baseEntityMap, final BaseEntityMap baseEntityMap2) {
        this.labelBinder.bind(this.titleView, baseEntityMap);
        this.labelBinder.bind(this.subtitleView, baseEntityMap2);
    }
    
    public void setActionClickListener(final View.OnClickListener onClickListener) {
        this.actionIcon.setOnClickListener(onClickListener);
    }
    
    public void setContentVisibility(final int visibility) {
        this.rootView.setVisibility(visibility);
        this.footerView.setVisibility(visibility);
    }
    
    /**
     * An empty list fires the action icon's click listener programmatically, so
     * setActionClickListener must be called first for this to have any effect. A null list throws.
     */
    public void clickIfEmpty(final List<TwitterUser> list) {
        if (list.isEmpty()) {
            this.actionIcon.callOnClick();
        }
    }
}
