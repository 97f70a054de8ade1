/*
 * Builds one of three navigation intents for the stored context, chosen by the integer id given at
 * construction. Id 0 goes through LegacyIntentFactory with default content view args. Id 1 targets
 * the module overview redirect screen. Any other id, negatives included, falls through to the
 * professional home screen.
 */
package unnamed;

import android.content.Context;

import com.twitter.business.api.ModuleOverviewRedirectContentViewArgs;
import com.twitter.business.professionalhome.ProfessionalHomeContentViewArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ContentViewFactory implements ContentCreator {
   public final int id;
   public final Context context;

   public ContentViewFactory(Context context, int id) {
      this.id = id;
      this.context = context;
   }

   @Override
   public final Object create() {
      int id = this.id;
      Context context = this.context;
      switch(id) {
      case 0:
         return LegacyIntentFactory.get().createIntent(context, new DefaultContentViewArgs());
      case 1:
         Intrinsics.checkNotNullParameter(context, "$context");
         ContentViewLauncher.Companion.getClass();
         return ContentViewLauncher.Factory.get().createIntent(context, new ModuleOverviewRedirectContentViewArgs(false, 1, null));
      default:
         Intrinsics.checkNotNullParameter(context, "$context");
         ContentViewLauncher.Companion.getClass();
         return ContentViewLauncher.Factory.get().createIntent(context, new ProfessionalHomeContentViewArgs(null, 1, null));
      }
   }
}
