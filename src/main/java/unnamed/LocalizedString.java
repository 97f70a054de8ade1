/*
 * Text provider that resolves one fixed string resource at construction and returns that same
 * string on every getText call.
 */
package unnamed;

import android.content.res.Resources;

public class LocalizedString implements TextProvider {
    private final String text;

    public LocalizedString(Resources resources) {
        String str = resources.getString(R.string.rtb_get_reported);
        this.text = str;
    }

    @Override
    public String getText() {
        return text;
    }
}
