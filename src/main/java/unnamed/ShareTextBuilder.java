/*
 * Builds share content from a notification, with one line for each inbox item and a title made of
 * the header's source name followed by the text.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ShareTextBuilder extends ShareBuilder {

    public ShareTextBuilder(NotificationInfo notification) {
        super(notification);
    }

    @Override
    public List<Long> getItemIds() {
        return ListUtils.idsOf(notification().items);
    }

    @Override
    protected ShareContent.Result buildStyle(final Context context) {
        final ShareContent.Builder builder = new ShareContent.Builder();
        // Lines keep the order of the notification's items.
        for (InboxItem item : notification().items) {
            builder.addLine(item.text);
        }
        return
            builder
                .setTitle(buildText())
                .setSummary(getSummary(context));
    }

    private String buildText() {
        String prefix = "";
        if (notification().header != null
            && StringUtils.isNotEmpty(notification().header.item.sourceName)) {
            // A figure space joins the source name and text, so a source name of News with null
            // text gives "News" followed by that space.
            prefix = notification().header.item.sourceName + "\u2007";
        }

        // Null text becomes empty, and a missing header or source name gives no prefix.
        return prefix + StringUtils.emptyIfNull(getText());
    }

}
