/*
 * Builds a prompt view that logs an impression when created and shows text filled with the item's
 * author and topic names. A tap on the submit control logs a submit action and passes the item id
 * to the callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View for a comment call-to-action.
 */
@SuppressLint("ViewConstructor")
public class CommentCtaView extends TopicPromptView implements View.OnClickListener {

    /**
     * Inflation has to come before the findViewById calls, which would otherwise find no children
     * to set text or listeners on.
     */
    public CommentCtaView(Context context, CommentItem item, Callbacks callbacks) {
        super(context, item, callbacks, "comment_cta");
        logAction("impression");
        RelativeLayout.inflate(context, LayoutIds.COMMENT_CTA, this);
        TextView subText = findViewById(ViewTagIds.COMMENT_TEXT);
        subText.setText(getResources().getString(ResourceIds38.COMMENT_PROMPT, item.getAuthorName(), item.getTopicName()));

        View submit = findViewById(ViewTagIds.SUBMIT);
        submit.setOnClickListener(this);
        setupDismissButton();
        setupDescription();
    }

    @Override
    public void onClick(View v) {
        // Only the submit view is handled; clicks from any other view sharing this listener do
        // nothing.
        if (v.getId() == ViewTagIds.SUBMIT) {
            logAction("submit");
            callbacks.onAction(itemId);
        }
    }
}
