/*
 * Setting registered under the key "PUSH", whose per-user enabled state comes from that user's
 * ViewModel.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class PushSetting extends Setting {

    public PushSetting() {
        super("PUSH");
    }

    @Override
    public boolean isEnabled(UserIdentifier userIdentifier) {
        return ViewModel.forUser(userIdentifier).isEnabled();
    }
}
