package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import dagger.internal.Preconditions;

/**
 * Provides a view created with the given {@link LayoutInflater LayoutInflater}.
 */
public final class ViewInflaterProvider implements Provider3<View> {
   /**
    * Returns the view inflated by the module, passed through checkNotNull.
    */
   public static View inflateView(LayoutInflater inflater) {
      return Preconditions.checkNotNull(ViewInflaterModule.inflate(inflater));
   }
}
