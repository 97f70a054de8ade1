// Stand-in for the WebView support library's boundary converter (androidx.webkit's bundled boundary, AAR only).
package org.chromium.support_lib_boundary;

import android.webkit.WebSettings;
import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    /** The WebView provider's handler for the boundary calls on these settings. */
    InvocationHandler convertSettings(WebSettings webSettings);
}
