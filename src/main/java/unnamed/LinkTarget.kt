package unnamed

import java.util.Locale

enum class LinkTarget {
  CCT, // Viewing content in a Chrome Custom Tab
  CONNECT,
  DEEPLINK, // Opening a deeplink
  EXTERNAL_APP, // Opening a different app
  EXTERNAL_BROWSER, // Viewing content in an external browser
  GALLERY, // Viewing content in a gallery
  INTERNAL_WEB_CONTENT, // Opening some internally hosted web content
  LIVE_EVENT, // Viewing content in a live event
  STATUS, // Viewing a Status
  UNHANDLED, // Not handled by app
  WEB_VIEW; // Viewing content in a WebView

  override fun toString(): String {
    // A fixed locale keeps case mapping locale-independent, so EXTERNAL_APP always becomes
    // "external_app".
    return name.lowercase(Locale.ENGLISH)
  }
}
