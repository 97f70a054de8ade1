/*
 * Resolves the translate-tweet label text. It builds a SettingsViewGraphFacade proxy through
 * ProxyFactory, then passes the proxy and the given Resources to the facade Companion's lookup.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.translation.di.TweetTranslationObjectGraph;

public final class TweetTranslationLabels {
    public static String getTranslationLabel(Resources resources) {
        TweetTranslationObjectGraph.SettingsViewGraphFacade objGraph = ProxyFactory.createProxy(TweetTranslationObjectGraph.SettingsViewGraphFacade.class);
        return TweetTranslationObjectGraph.SettingsViewGraphFacade.Companion.getTranslateTweetLabel(objGraph, resources);
    }
}
