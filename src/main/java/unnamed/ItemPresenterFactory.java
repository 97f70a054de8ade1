/*
 * Returns a new HomeTimelineRequestConfigFactory on each call, built from the given base
 * converter, fragment, timeline identifier, keyword filter, layout calculator, preferences and app
 * config, with no null checks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ItemPresenterFactory {
  public static Converter<Countable2, ItemOptions> create(Converter<Countable2, ItemOptions> mType2ItemOptions, Fragment fragment, TimelineIdentifier timelineIdentifier, KeywordFilter keywordFilter, LayoutCalculator layoutCalculator, Preferences preferenceManager, AppConfig2 appConfig) {
    return new HomeTimelineRequestConfigFactory(mType2ItemOptions, fragment, timelineIdentifier, keywordFilter, layoutCalculator, preferenceManager, appConfig);
  }
}
