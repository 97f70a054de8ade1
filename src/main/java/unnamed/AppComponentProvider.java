/*
 * Fetches the ViewStateHolder component by class from AppComponent.get().
 */
package unnamed;

public final class AppComponentProvider {

	public static ViewStateHolder getComponent() {
		ViewStateHolder viewStateHolder;

		viewStateHolder = AppComponent.get().getComponent(ViewStateHolder.class);
		return viewStateHolder;
	}
}
