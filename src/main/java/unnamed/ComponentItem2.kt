/*
 * Pairs an onboarding subtask with OAuthSubtaskProperties; the nested Serializer rebuilds one from
 * an id and properties through createSubtask.
 */
package unnamed

class ComponentItem(
    id: String,
    properties: OAuthSubtaskProperties
) : OnboardingSubtask<OAuthSubtaskProperties>(id, properties) {
  class Serializer : OnboardingSubtask.SubtaskSerializer<ComponentItem, OAuthSubtaskProperties>() {
    override fun createSubtask(id: String, properties: OAuthSubtaskProperties): ComponentItem {
      return ComponentItem(id, properties)
    }
  }

  companion object
}
