/*
 * Provides the GLRenderView that GuestServiceModule obtains from the given view; Dagger's provides
 * check rejects a null result.
 */
package unnamed;

import android.view.View;

import tv.periscope.android.graphics.GLRenderView;
import dagger.internal.Preconditions;

public final class RenderViewProvider implements Provider3<GLRenderView> {
   public static GLRenderView provideRenderView(View view) {
      return Preconditions.checkNotNullFromProvides(GuestServiceModule.provideGlRenderView(view));
   }
}
