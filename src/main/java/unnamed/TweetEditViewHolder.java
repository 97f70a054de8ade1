/*
 * Holds the views of a tweet edit row, looked up once from the inflated layout. It binds header,
 * body and footer text through a TextViewBinder and exposes the edit field and the container's
 * visibility.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.ui.widget.PopupEditText;
import java.util.Objects;

public class TweetEditViewHolder extends BaseViewHolder2 {
    private final LinearLayout container;
    private final PopupEditText editText;
    private final TextView footerView;
    private final TextView headerView;
    private final TextView bodyView;

    /**
     * Each lookup throws NullPointerException if the layout lacks that id, so a layout missing any
     * of the five views fails here rather than on bind.
     */
    public TweetEditViewHolder(View view) {
        super(view);
        this.editText = (PopupEditText) Objects.requireNonNull(view.findViewById(TweetEditViewIds.edit_text));
        this.headerView = (TextView) Objects.requireNonNull(view.findViewById(TweetEditViewIds.header));
        this.bodyView = (TextView) Objects.requireNonNull(view.findViewById(TweetEditViewIds.body));
        this.footerView = (TextView) Objects.requireNonNull(view.findViewById(TweetEditViewIds.footer));
        this.container = (LinearLayout) Objects.requireNonNull(view.findViewById(TweetEditViewIds.container));
    }

    public static TweetEditViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with attachToRoot false, so the parent supplies layout params but the caller
        // decides when the view is attached.
        return new TweetEditViewHolder(layoutInflater.inflate(TweetEditLayouts.tweet_edit_view, viewGroup, false));
    }

    public void bindBody(TextViewBinder textViewBinder, BaseEntityMap baseEntityMap) {
        textViewBinder.bind(this.bodyView, baseEntityMap);
    }

    public void bindFooter(TextViewBinder textViewBinder, BaseEntityMap baseEntityMap) {
        textViewBinder.bind(this.footerView, baseEntityMap);
        // The test is by reference, so only the shared BaseEntityMap.EMPTY instance hides the
        // footer; 8 and 0 are View.GONE and View.VISIBLE.
        this.footerView.setVisibility(BaseEntityMap.EMPTY == baseEntityMap ? 8 : 0);
    }

    public void bindHeader(TextViewBinder textViewBinder, BaseEntityMap baseEntityMap) {
        textViewBinder.bind(this.headerView, baseEntityMap);
    }

    public PopupEditText getEditText() {
        return this.editText;
    }

    // true hides the container
    public void setContainerVisible(boolean hide) {
        this.container.setVisibility(hide ? 8 : 0);
    }
}
