/*
 * Static helpers that inflate a root view, find its tab layout and pager, and build the tabs view
 * state. Each forwards its argument unchanged to ViewFinders2 and returns the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.twitter.ui.view.RtlViewPager;

public final class TabLayoutViews {
   public static View inflateView(LayoutInflater layoutInflater) {
      return ViewFinders2.inflateRoot(layoutInflater);
   }

   public static TabLayout findTabLayout(View view) {
      return ViewFinders2.findTabLayout(view);
   }

   public static RtlViewPager findViewPager(View view) {
      return ViewFinders2.findPager(view);
   }

   public static TabsViewState createViewHolder(IntentArgs2 intentArgs) {
      return ViewFinders2.createViewState(intentArgs);
   }
}
