/*
 * Exposes two bindings of the fleet sticker retained module, the catalog Graph and the stickers
 * BehaviorSubject. Each one passes a ProxyFactory proxy of the module interface to the matching
 * static binding method.
 */
package unnamed;

import com.twitter.app.fleets.stickers.di.retained.FleetStickerActivityRetainedObjectGraph;
import io.reactivex.subjects.BehaviorSubject;

public final class FleetStickerProviders {
   public static Graph provideCatalog() {
      return FleetStickerActivityRetainedObjectGraph.Module.Bindings.catalog(
         ProxyFactory.createProxy(FleetStickerActivityRetainedObjectGraph.Module.class)
      );
   }

   public static BehaviorSubject<SearchState2> provideStickers() {
      return FleetStickerActivityRetainedObjectGraph.Module.Bindings.stickers(
         ProxyFactory.createProxy(FleetStickerActivityRetainedObjectGraph.Module.class)
      );
   }
}
