/*
 * Onboarding subtask carrying URL subtask properties. Its nested Serializer rebuilds an instance
 * from an id and properties by calling the constructor directly.
 */
package unnamed

class Subtask2 constructor(subtaskId: String, properties: UrlSubtaskProperties) : OnboardingSubtask<UrlSubtaskProperties>(subtaskId, properties) {

    companion object

    class Serializer : OnboardingSubtask.SubtaskSerializer<Subtask2, UrlSubtaskProperties>() {
        override fun createSubtask(id: String, properties: UrlSubtaskProperties): Subtask2 = Subtask2(id, properties)
    }
}
