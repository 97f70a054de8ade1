package unnamed;

import android.view.ActionMode;
import android.view.View;

import com.twitter.util.user.UserIdentifier;

/**
 * The view that shows a post's text, as the post view binds it: the text, the menu of its text
 * selection and what its viewer may do with it. The factory in ViewDelegateFactory2 makes one
 * for each kind of text view.
 */
public abstract class TweetContentDelegate<V extends View> {
    protected final V contentView;

    protected TweetContentDelegate(V contentView) {
        this.contentView = contentView;
    }

    public abstract void bindText(CharSequence text);

    public abstract void setActionModeCallback(ActionMode.Callback actionModeCallback);

    /** Binds what the viewer may do with the post's text; nothing by default. */
    public void bind(Tweet2 tweet, UserIdentifier userIdentifier) {
    }
}
