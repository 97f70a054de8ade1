/*
 * Static pass-through helpers that look up parts of a view (a guideline, button, constraint layout
 * slot, parent, content, title and frame layout) by handing each call unchanged to ViewFinder,
 * plus a feature-flag check. Results, including any null, come straight from ViewFinder, which
 * holds all the lookup rules.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.twitter.ui.components.button.legacy.TwitterButton;

public final class ViewAccessors {

	public static Guideline findGuideline(View view) {
		return ViewFinder.findGuideline(view);
	}

	public static boolean isFeatureEnabled() {
		return ViewFinder.isFeatureEnabled();
	}

	public static ResourceProvider findHolder(View view) {
		return ViewFinder.findHolder(view);
	}

	public static TwitterButton findButton(View view) {
		return ViewFinder.findButton(view);
	}

	public static ViewSlot<ConstraintLayout> findConstraintLayout(View view) {
		return ViewFinder.findConstraintLayout(view);
	}

	public static View findParentView(View view) {
		return ViewFinder.findParentView(view);
	}

	public static View findContentView(View view) {
		return ViewFinder.findContentView(view);
	}

	public static View findTitleView(View view) {
		return ViewFinder.findTitleView(view);
	}

	public static FrameLayout findFrameLayout(View view) {
		return ViewFinder.findFrameLayout(view);
	}
}
