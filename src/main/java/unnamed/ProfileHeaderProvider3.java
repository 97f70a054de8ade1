/*
 * Static provider that builds a CarouselViewHolderFactory through ViewModule from the activity,
 * inflater, toolbar host and binder resolver, rejecting a null result through
 * Preconditions.checkNotNull.
 */
package unnamed;

import android.view.LayoutInflater;
import dagger.internal.Preconditions;

public final class ProfileHeaderProvider3 implements Provider3<CarouselViewHolderFactory> {
   public static CarouselViewHolderFactory provideHeader(androidx.fragment.app.FragmentActivity activity, LayoutInflater layoutinflater, ToolbarHost toolbarhost, ItemBinderResolver itembinderresolver) {
      return Preconditions.checkNotNull(ViewModule.provideCarouselViewHolderFactory(activity, layoutinflater, toolbarhost, itembinderresolver));
   }
}
