package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider9 implements Provider3<Fragment> {
   /**
    * Nothing is cached, so each call asks FragmentModule9 again.
    */
   public static Fragment getFragment() {
      return ProviderUtils3.checkNotNull(FragmentModule9.provideFragment());
   }
}
