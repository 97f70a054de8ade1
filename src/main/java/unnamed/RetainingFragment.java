package unnamed;

import android.os.Bundle;

public class RetainingFragment extends BaseFragment
  {
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Runs after the superclass onCreate, so setRetainInstance(true) applies to every instance.
      this.setRetainInstance(true);
   }
}
