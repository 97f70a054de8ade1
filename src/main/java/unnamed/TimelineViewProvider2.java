/*
 * Provides the item host built from the decorators, wrapper and effect view, and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineViewProvider2 implements Provider3<ItemHost> {
   public static ItemHost provide(ContentViewDecorator2 decorator2, ContentViewWrapper wrapper, ContentViewDecorator decorator, EffectHostView effectHostView) {
      ItemHost itemHost = ItemHostModule.provideItemHost(decorator2, wrapper, decorator, effectHostView);
      return Preconditions.checkNotNullFromProvides(itemHost);
   }
}
