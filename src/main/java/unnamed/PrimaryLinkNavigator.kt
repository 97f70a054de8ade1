/*
 * Handles a list-item subtask by navigating to the subtask's primary tag and carrying a value. The
 * value is the last ValueInput among the task's recorded input actions. If there is none, it is a
 * random string when the subtask's properties ask for a default value, and null otherwise. The
 * nested factory registers a provider of this handler for ListItemHolder subtasks.
 */
package unnamed

import com.twitter.onboarding.ocf.NavigationHandler
import javax.inject.Provider

/**
 * A TaskHandler that navigates to the primary link of the subtask it is handling.
 */
class PrimaryLinkNavigator(private val taskContext: TaskContext, private val navigationHandler: NavigationHandler) :
    SubtaskHandler<ListItemHolder> {

    override fun handle(subtask: ListItemHolder) {
        val taskContext = taskContext
        // "Last" follows the iteration order of allInputActions.values. Entries whose input data
        // is not a ValueInput are skipped.
        val previousInput = taskContext.allInputActions.values
            .asSequence()
            .map { it.inputData }
            .filter { it is ValueInput }
            .lastOrNull() as ValueInput?
        val value = if (previousInput != null) {
            previousInput.value
        } else {
            // The cast throws ClassCastException if the properties are not ListItemProperties.
            val properties = subtask.properties as ListItemProperties
            if (properties.useDefaultValue) {
                UserStringUtils.randomString()
            } else {
                null
            }
        }

        // Throws NullPointerException when the subtask has no primary tag.
        val destination = subtask.properties.primaryTag!!
        // The value may be null when no earlier input exists and no default is wanted.
        val inputData = ValueInput.Builder().setValue(value).build()
        navigationHandler.navigateTo(InputAction(destination, inputData))
    }

    /**
     * A factory that creates a PrimaryLinkNavigator for [ListItemHolder] subtasks.
     */
    class PrimaryLinkNavigatorFactory(handler: Provider<PrimaryLinkNavigator>) :
        SubtaskHandler.Factory<ListItemHolder>(ListItemHolder::class.java, handler)
}
