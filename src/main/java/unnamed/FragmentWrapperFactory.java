package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentWrapperFactory {
   public static FragmentWrapper wrapFragment(Fragment fragment) {
      // Returns the module's result directly, without the Preconditions.checkNotNullFromProvides call the other factories make.
      return FragmentWrapperModule.provideFragmentWrapper(fragment);
   }
}
