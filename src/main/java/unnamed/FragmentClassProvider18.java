package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider18 implements Provider3<Class<? extends Fragment>> {
   /**
    * Takes the fragment class from FragmentFactory4 and checks it before returning.
    */
   public static Class<? extends Fragment> provide() {
      return ProviderUtils3.requireNonNull(FragmentFactory4.create());
   }
}
