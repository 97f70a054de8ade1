/*
 * Forwards force-dark and force-dark-behavior values as plain ints to a WebView settings boundary
 * interface, without checking or translating them.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsWrapper {

    private WebSettingsBoundaryInterface settings;

    public WebSettingsWrapper(WebSettingsBoundaryInterface settings) {
        this.settings = settings;
    }

    public void setForceDark(int forceDark) {
        settings.setForceDark(forceDark);
    }

    public void setForceDarkBehavior(int forceDarkBehavior) {
        settings.setForceDarkBehavior(forceDarkBehavior);
    }
}
