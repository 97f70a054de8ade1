/*
 * Maps call-to-action label strings to enum constants through a fixed lowercase lookup table,
 * falling back to UNKNOWN for any label not in it.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public enum CtaType {
  DOWNLOAD_APP,
  OPEN_URL,
  SHOP,
  SEE_MORE,
  GO_TO,
  WATCH_NOW,
  WATCH_FULL_VIDEO,
  POLITICAL,
  ISSUE,
  UNKNOWN;

  private static final Map<String, CtaType> CTA_TYPES_BY_NAME;
  static {
    // Two labels lead to OPEN_URL and two to WATCH_NOW, while DOWNLOAD_APP, POLITICAL and ISSUE
    // have no label, so fromString never yields them.
    CTA_TYPES_BY_NAME = (Map) ItemBinderMatchers.builder()
        .put("cta_open_url", OPEN_URL)
        .put("cta_watch_now", WATCH_NOW)
        .put("visit_site", OPEN_URL)
        .put("shop", SHOP)
        .put("see_more", SEE_MORE)
        .put("go_to", GO_TO)
        .put("watch_now", WATCH_NOW)
        .put("watch_full_video", WATCH_FULL_VIDEO)
        .build();
  }

  /**
   * Lowercases with the English locale first, so "SHOP" gives SHOP and "foo" gives UNKNOWN.
   */
  public static CtaType fromString(String value) {
    return Preconditions2.defaultIfNull(CTA_TYPES_BY_NAME.get(value.toLowerCase(Locale.ENGLISH)), UNKNOWN);
  }
}
