/*
 * Converts a platform WebSettings into a WebSettingsWrapper through the converter.
 */
package unnamed;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebSettingsAdapter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsAdapter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    public WebSettingsWrapper wrapSettings(WebSettings webSettings) {
        // createProxy exposes the converted settings object as a WebSettingsBoundaryInterface,
        // which the wrapper then holds.
        return new WebSettingsWrapper(DebugAwareUtils.createProxy(WebSettingsBoundaryInterface.class, this.converter.convertSettings(webSettings)));
    }
}
