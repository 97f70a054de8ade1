/*
 * Opens a bottom sheet for a detail view state. It does so only when the checker reports that no
 * such sheet is present and the factory maps the state to a non-null model.
 */
package unnamed

class PromptCoordinator(
    private val promptDetector: CommunitiesBottomSheetChecker,
    private val promptFactory: CompositePromptFactory,
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher
) {

    fun show(state: CommunitiesDetailViewState) {
        if (promptDetector.isCommunitiesSheetAbsent()) {
            val annotatedModel = promptFactory.map(state)
            if (annotatedModel != null) {
                bottomSheetOpener.show(annotatedModel)
            }
        }
    }
}
