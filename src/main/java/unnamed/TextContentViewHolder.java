package unnamed;

import android.view.ActionMode;

import com.twitter.ui.widget.TextContentView;

/**
 * A post's text shown in a TextContentView, the view that draws its text layout itself.
 */
public class TextContentViewHolder extends TweetContentDelegate<TextContentView> {

    protected TextContentViewHolder(TextContentView contentView) {
        super(contentView);
    }

    @Override
    public void bindText(CharSequence text) {
        contentView.setTextWithVisibility(text);
    }

    /** The view has no text selection, so it takes no selection menu. */
    @Override
    public void setActionModeCallback(ActionMode.Callback actionModeCallback) {
    }
}
