/*
 * Builds the suggestion-search retained graph by calling the DefaultImpls helper with a proxy of
 * the defaults interface, the context and the user.
 */
package unnamed;

import android.content.Context;

import com.twitter.channels.crud.di.retained.SuggestionSearchRetainedObjectGraph;
import com.twitter.util.user.UserIdentifier;

public final class SuggestionSearchRetainedFactory {
   public static RetainedGraph create(Context context, UserIdentifier userIdentifier) {
      return SuggestionSearchRetainedObjectGraph.SuggestionSearchRetainedDefaults.DefaultImpls.createSearchRetainedObject(ProxyFactory.createProxy(SuggestionSearchRetainedObjectGraph.SuggestionSearchRetainedDefaults.class), context, userIdentifier);
   }
}
