/*
 * Fragment arguments for the DM mute list settings timeline, wrapping a Bundle and fixing the page
 * size at 52, list request mode, required login, page "settings" and section "dm_mute_list".
 */
package unnamed;

import android.os.Bundle;

public class DmMuteListSettingsArgs extends TimelineFragmentArgs {

    public DmMuteListSettingsArgs(Bundle bundle) {
        super(bundle);
    }

    public static DmMuteListSettingsArgs fromBundle(Bundle bundle) {
        return new DmMuteListSettingsArgs(bundle);
    }

    @Override
    public int getPageSize() {
        return 52;
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.LIST_MODE;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getPageName() {
        return "settings";
    }

    @Override
    public String getSection() {
        return "dm_mute_list";
    }
}
