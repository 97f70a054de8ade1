/*
 * Base view for a topic prompt. It stores the topic item, the callbacks and a component name, and
 * logs actions tagged with the item id and that component. Its description is localized text in
 * which each occurrence of the link text becomes a link to the topic URL. Subclasses call
 * setupDismissButton and setupDescription once their layout exists, because both look up children
 * by id and do nothing when a child is absent. Long clicks on the view and on the description are
 * consumed with no other action.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TopicPromptView extends RelativeLayout implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

    public interface Callbacks {
        void onAction(String str);

        void onDismiss();

        void onItemSelected(int i);
    }

    private final String component;
    private final TopicScribeLogger logger;
    protected final TopicItem item;
    protected final String itemId;
    protected final Callbacks callbacks;

    protected TopicPromptView(Context context, TopicItem item, Callbacks callbacks, String component) {
        super(context);
        this.item = item;
        this.callbacks = callbacks;
        this.logger = TopicScribeLogger.create(item.getLogContext());
        this.itemId = item.getId();
        this.component = component;
        ViewUtils.setLongClickListener(this, this);
    }

    private SpannableString buildText() {
        Resources resources = getResources();
        String linkString = resources.getString(ResourceIds38.topicLinkText);
        // The link text is passed as a format argument so that applyLinkSpans can find it again in
        // the formatted content.
        String content = resources.getString(ResourceIds38.topicDescriptionFormat, item.getName(), linkString);
        SpannableString description = new SpannableString(content);
        applyLinkSpans(description, content, linkString, Preconditions2.checkNotNull(item.getUrl()));
        return description;
    }

    private void onDismissClicked(View view) {
        logAction("dismiss");
        callbacks.onDismiss();
    }

    // Marks every occurrence of substring in content as a link.
    private static void applyLinkSpans(SpannableString descriptionText, String content, String substring, String link) {
        // Searching again from index + 1 also finds overlapping matches. For example, "aa" in
        // "aaa" gives spans 0–2 and 1–3, and then indexOf from 2 returns -1, which ends the loop.
        int index = content.indexOf(substring);
        while (index >= 0) {
            descriptionText.setSpan(new LinkSpan(link),
                    index,
                    substring.length() + index,
                    0);
            index = content.indexOf(substring, index + 1);
        }
    }

    protected void logAction(String action) {
        logger.log(itemId, component, action);
    }

    protected void setupDismissButton() {
        View dismissButton = findViewById(ViewTagIds.dismissButton);
        if (dismissButton != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dismissButton.getLayoutParams();
            // Right-to-left layouts get a different alignment rule than left-to-right ones. The
            // params are then written back so that the change takes effect.
            if (ContextUtils.isRtl()) {
                layoutParams.addRule(9, -1);
            } else {
                layoutParams.addRule(11, -1);
            }
            dismissButton.setLayoutParams(layoutParams);
            dismissButton.setOnClickListener((View view) -> onDismissClicked(view));
        }
    }

    protected void setupDescription() {
        TextView descriptionText = (TextView) findViewById(ViewTagIds.descriptionText);
        if (descriptionText != null) {
            // The movement method lets the TextView pass taps on the description to its clickable
            // spans, and the SPANNABLE buffer type keeps those spans attached.
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionText.setText(buildText(), TextView.BufferType.SPANNABLE);
            ViewUtils.setLongClickListener(descriptionText, this);
        }
    }
}
