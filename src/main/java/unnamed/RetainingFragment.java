package unnamed;

import android.os.Bundle;

public class RetainingFragment extends BaseFragment
  {
   @Override
   public void H2(Bundle savedInstanceState)
   {
      super.H2(savedInstanceState);
      // Runs after the superclass H2, so m4(true) applies to every instance.
      this.m4(true);
   }
}
