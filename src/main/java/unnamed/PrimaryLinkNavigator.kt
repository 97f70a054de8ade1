package unnamed

import com.twitter.onboarding.ocf.NavigationHandler

/**
 * A TaskHandler that navigates to the primary link of the subtask it is handling.
 */
class PrimaryLinkNavigator(private val taskContext: TaskContext, private val navigationHandler: NavigationHandler) :
    TaskHandler<ListItemHolder> {

    override fun handle(subtask: ListItemHolder) {
        val taskContext = taskContext
        // The last string input across all recorded input actions wins, following the iteration
        // order of the values collection.
        val previousInput = taskContext.getAllInputActions().values
            .asSequence()
            .map { it.inputData }
            .filter { it is StringInputData }
            .lastOrNull() as StringInputData?
        val value = if (previousInput != null) {
            previousInput.value
        } else {
            // Throws ClassCastException if the properties are not ListItemHolderProperties.
            val properties = subtask.properties as ListItemHolderProperties
            if (properties.useDefaultValue) {
                UserStringUtils.getDefaultValue()
            } else {
                null
            }
        }

        // Throws if the subtask has no primary link.
        val destination = subtask.properties.primaryLink!!
        // value may be null here, when there is no prior input and no default is requested.
        val inputData = StringInputData.Builder().setValue(value).build()
        navigationHandler.navigateTo(InputAction(destination, inputData))
    }

    /**
     * A factory that creates a PrimaryLinkNavigator for [ListItemHolder] subtasks.
     */
    class PrimaryLinkNavigatorFactory(handler: Provider2<PrimaryLinkNavigator>) :
        TaskHandler.TaskHandlerFactory<ListItemHolder>(ListItemHolder::class.java, handler)
}
