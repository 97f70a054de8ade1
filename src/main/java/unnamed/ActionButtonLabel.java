/*
 * Builds the text and link for an action button from an optional NamedParcelable. getText picks a
 * localized string by the item's type and, for most types, fills in the host parsed from the
 * item's label. getUri and getHost both read that same label as a URL string. A null item falls
 * back to the default label, a null URI and an empty host.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class ActionButtonLabel {
    private final NamedParcelable item;
    private final String label;

    public ActionButtonLabel(NamedParcelable action, String label) {
        this.item = action;
        this.label = label;
    }

    protected boolean isCustomItem() {
        return item instanceof CustomActionItem;
    }

    /**
     * WATCH_FULL_VIDEO is the only listed type whose string takes no host argument, and unlisted
     * types get the default label.
     */
    public String getText(Context context) {
        String result;
        String text = context.getString(ActionStrings.defaultLabel);

        if(item == null) {
            return text;
        }

        switch (item.getType()) {
            case WATCH_NOW:
                result = context.getString(ActionStrings.watchNowLabel, getHost());
                break;
            case GO_TO:
                result = context.getString(ActionStrings.goToLabel, getHost());
                break;
            case WATCH_FULL_VIDEO:
                result = context.getString(ActionStrings.watchFullVideoLabel);
                break;
            case SEE_MORE:
                result = context.getString(ActionStrings.seeMoreLabel, getHost());
                break;
            case OPEN_URL:
                result = context.getString(ActionStrings.openUrlLabel, getHost());
                break;
            case SHOP:
                result = context.getString(ActionStrings.shopLabel, getHost());
                break;
            default:
                result = context.getString(ActionStrings.defaultLabel);
        }

        return result;
    }

    public boolean isActive() {
        return item != null && isCustomItem();
    }

    public Uri getUri() {
        String urlStr = item != null ? item.getLabel() : null;
        return urlStr != null ? Uri.parse(urlStr) : null;
    }

    /**
     * Package-private so the label switch can use it; returns an empty string when there is no
     * item or no label.
     */
    String getHost() {
        String urlStr = item != null ? item.getLabel() : null;

        return urlStr != null ? Preconditions2.orEmptyString(Uri.parse(urlStr).getHost()) : "";
    }
}
