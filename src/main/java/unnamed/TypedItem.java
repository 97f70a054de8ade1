/*
 * Onboarding subtask that carries TypedItemArgs; its nested serializer rebuilds an instance from
 * an identifier and those arguments.
 */
package unnamed;

public class TypedItem extends OnboardingSubtask<TypedItemArgs> {
  public TypedItem(String identifier, TypedItemArgs args) {
    super(identifier, args);
  }

  static class Serializer extends OnboardingSubtask.SubtaskSerializer<TypedItem, TypedItemArgs> {
    @Override
    protected TypedItem createSubtask(
            String identifier,
            TypedItemArgs type) {
      return new TypedItem(identifier, type);
    }
  }
}
