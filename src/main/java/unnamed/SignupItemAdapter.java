/*
 * Describes sign-up items: the message is the item's text or a fallback string resource, and no
 * bottom sheet is supplied.
 */
package unnamed;

import android.content.res.Resources;

public class SignupItemAdapter extends ItemDescriptor.Base<SignupItem> {

    @Override
    protected String getMessage(Resources resources, SignupItem item) {
        return StringDefaults.orDefault(item.info.text, resources.getString(ActionLabelsC.FALLBACK_MESSAGE));
    }

    @Override
    protected SocialContext getBottomSheet(SignupItem item) {
        return null;
    }

    @Override
    public boolean isPremium(SignupItem item) {
        // An item counts as premium only when its info type equals 2.
        return item.info.type == 2;
    }
}
