// Stand-in for the WebView support library's boundary interface to WebSettings (androidx.webkit's bundled boundary, AAR only).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setForceDark(int forceDark);

    void setForceDarkBehavior(int forceDarkBehavior);
}
