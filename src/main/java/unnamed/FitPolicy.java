/*
 * Always returns AnimationMode.FIT, whatever the view state, and names itself by its fully
 * qualified class name.
 */
package unnamed;

public class FitPolicy extends AbstractFitPolicy {

	@Override
	public AnimationMode getAnimationMode(ViewState3 vs) {
		return AnimationMode.FIT;
	}

	@Override
	public String getName() {
		return FitPolicy.class.getName();
	}
}
