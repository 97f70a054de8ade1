/*
 * Onboarding subtask carrying ListNavigationProperties; its Serializer rebuilds instances from an
 * id and properties through createSubtask.
 */
package unnamed

public class SmartActionItem(
    id: String,
    properties: ListNavigationProperties
) : OnboardingSubtask<ListNavigationProperties>(id, properties) {

    public companion object;

    public class Serializer internal constructor() : SubtaskSerializer<SmartActionItem, ListNavigationProperties>() {

        override fun createSubtask(id: String, properties: ListNavigationProperties): SmartActionItem {
            return SmartActionItem(id, properties)
        }
    }
}
