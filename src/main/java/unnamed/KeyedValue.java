/*
 * An onboarding subtask whose payload is topic selector arguments. The nested serializer gives the
 * base subtask serializer a way to construct an instance from a string and those arguments.
 */
package unnamed;

public class KeyedValue extends OnboardingSubtask<TopicSelectorArgs> {
  public KeyedValue(String str, TopicSelectorArgs topicSelectorArgs) {
    super(str, topicSelectorArgs);
  }

  public static class Serializer extends OnboardingSubtask.SubtaskSerializer<KeyedValue, TopicSelectorArgs> {
    @Override
    protected KeyedValue createSubtask(String str, TopicSelectorArgs topicSelectorArgs) {
      return new KeyedValue(str, topicSelectorArgs);
    }
  }
}
