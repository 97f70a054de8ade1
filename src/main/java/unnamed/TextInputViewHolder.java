/*
 * View holder for a single text input row. It mirrors the item's text into a PlaybackPosition2
 * callback's title and streams later edits to that callback while the item is enabled. When the
 * item is disabled it instead shows a tappable link that opens a fixed URL. create inflates the
 * row, the constructor looks up both views and wires the link once, and bind and unbind manage the
 * text subscription through a CompositeDisposable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.reactivex.disposables.CompositeDisposable;
import tv.periscope.android.view.PsTextView;

public class TextInputViewHolder extends BindableViewHolder<TitleTypedItem> {
    private final PlaybackPosition2 callback;
    private final CompositeDisposable disposables;
    private final EditText editText;
    private final PsTextView linkView;

    private TextInputViewHolder(View itemView, PlaybackPosition2 callback) {
        super(itemView);
        this.callback = callback;
        disposables = new CompositeDisposable();
        editText = (EditText) itemView.findViewById(ViewIds.edit_text);
        linkView = (PsTextView) itemView.findViewById(ViewIds.link_text);
        bindLink();
    }

    private void subscribeToText(PlaybackPosition2 callback) {
        // Clearing first drops any subscription from an earlier bind, so a recycled holder does
        // not forward each edit to the callback twice.
        disposables.clear();
        disposables.add(n1y.e(editText)
                .subscribe((CharSequence text) -> notifyText(callback, text)));
    }

    public static TextInputViewHolder create(Context context, ViewGroup parent, PlaybackPosition2 callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so parent supplies the layout params but the view is
        // not added to it here.
        View view = inflater.inflate(Layouts.text_input_item, parent, false);
        return new TextInputViewHolder(view, callback);
    }

    private static void notifyText(PlaybackPosition2 callback, CharSequence text) throws Exception {
        callback.setTitle(text.toString());
    }

    private static void openLink(Resources resources, View v) {
        Context context = v.getContext();
        Uri uri = Uri.parse(resources.getString(IntersectionsStrings.link_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets startActivity work even when the view's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void bindLink() {
        Resources resources = linkView.getResources();
        View.OnClickListener onClickListener = v -> openLink(resources, v);

        String linkString = resources.getString(IntersectionsStrings.link_text);
        int linkColor = resources.getColor(ColorRes2.link_color);
        LinkTextUtils.setLink(linkView, linkString, linkColor, onClickListener);
    }

    @Override
    public void unbind() {
        disposables.clear();
    }

    @Override
    public void bind(TitleTypedItem typedItem) {
        editText.setText(typedItem.getText());
        // The current text is pushed to the callback at bind time, so the title matches the item
        // even if the user never types.
        callback.setTitle(typedItem.getText());

        if (typedItem.isEnabled()) {
            editText.setFocusable(true);
            subscribeToText(callback);
            linkView.setVisibility(View.GONE);
        } else {
            editText.setFocusable(false);
            linkView.setVisibility(View.VISIBLE);
        }
    }
}
