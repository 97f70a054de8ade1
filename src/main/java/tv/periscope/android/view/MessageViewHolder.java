/*
 * Binds a chat message row whose subtitle TextView and container bottom padding change together. A
 * non-empty subtitle is shown with the visible padding, and an empty one is hidden with the empty
 * padding. Subclasses build the row content in createContent, which runs in the constructor before
 * this class's views are assigned and before the subclass's own field initializers run.
 * collapseTextArea and expandTextArea act only after setSubtitleText has stored non-empty text,
 * and they switch between the hidden and visible paddings.
 */
package tv.periscope.android.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.model.chat.Message;

import unnamed.ChatDimens;
import unnamed.ClickIds;
import unnamed.DimenIds;
import unnamed.GuestIconRes;
import unnamed.StringUtils2;
import unnamed.ViewClickListener;

/**
 * Base view holder for a message row with an optional subtitle line below it.
 */
abstract class MessageViewHolder<T> extends RecyclerView.ViewHolder {

    private final T content;
    private final View container;
    private final TextView textView;
    private final int textVisiblePadding;
    private final int textHiddenPadding;
    private final int emptyTextPadding;
    private final int drawablePadding;
    /**
     * Kept so that collapse and expand can tell whether there is a subtitle to toggle; it stays
     * unset until setSubtitleText is called.
     */
    private CharSequence subtitleText;
    private Message message;

    MessageViewHolder(View view, ViewClickListener clickListener) {
        super(view);

        this.content = createContent(view, clickListener);
        this.container = view.findViewById(ClickIds.messageContainer);
        this.textView = (TextView) view.findViewById(ClickIds.subtitle);

        Resources res = view.getResources();
        textVisiblePadding = res.getDimensionPixelSize(ChatDimens.subtitleShownPadding);
        textHiddenPadding = res.getDimensionPixelSize(ChatDimens.subtitleHiddenPadding);
        emptyTextPadding = res.getDimensionPixelSize(ChatDimens.subtitleEmptyPadding);
        drawablePadding = res.getDimensionPixelSize(DimenIds.subtitleDrawablePadding);

        // The background resource is set once at construction and not on each bind.
        View v = view.findViewById(ClickIds.messageBackground);
        v.setBackgroundResource(GuestIconRes.messageBackground);
    }

    void collapseTextArea() {
        // When the subtitle is empty, the row stays as setSubtitleText left it, with the empty
        // padding.
        if (StringUtils2.isNotEmpty(subtitleText)) {
            textView.setVisibility(View.GONE);
            container.setPadding(0, 0, 0, textHiddenPadding);
        }
    }

    abstract T createContent(View itemView, ViewClickListener viewClickListener);

    void expandTextArea() {
        if (StringUtils2.isNotEmpty(subtitleText)) {
            container.setPadding(0, 0, 0, textVisiblePadding);
            textView.setVisibility(View.VISIBLE);
        }
    }

    T getContent() {
        return content;
    }

    Message getMessage() {
        return message;
    }

    void setMessage(Message message) {
        this.message = message;
    }

    /**
     * The text is stored after the view is updated, so later collapse and expand calls act on this
     * latest value.
     */
    void setSubtitleText(CharSequence text) {
        if (StringUtils2.isNotEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
            container.setPadding(0, 0, 0, textVisiblePadding);
        } else {
            textView.setVisibility(View.GONE);
            container.setPadding(0, 0, 0, emptyTextPadding);
        }
        this.subtitleText = text;
    }

    void setTextDrawable(Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Uses the padding read in the constructor; the drawable is placed at the start of the
        // subtitle text.
        textView.setCompoundDrawablePadding(drawablePadding);
    }
}
