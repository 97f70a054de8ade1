/*
 * Abstracts building a ViewModuleController from a disclaimer view delegate and a callback; the
 * companion's default implementation passes both arguments straight to the controller constructor.
 */
package unnamed

public interface ViewModuleFactory2 {

  public fun create(
    viewModule: DisclaimerViewDelegate,
    preferencesWrapper: ActionCallback3,
  ): ViewModuleController

  public companion object {
    public val default: ViewModuleFactory2 = object : ViewModuleFactory2 {
        public override fun create(viewModule: DisclaimerViewDelegate,
            preferencesWrapper: ActionCallback3): ViewModuleController = ViewModuleController(viewModule, preferencesWrapper)
      }
  }
}
