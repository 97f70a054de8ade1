/*
 * Onboarding subtask carrying UserProfileData under a subtask id; the nested factory rebuilds
 * instances by calling the constructor with the id and input it is given.
 */
package unnamed;

public class KeyedItem3 extends OnboardingSubtask<UserProfileData> {
    public KeyedItem3(String subtaskId, UserProfileData input) {
        super(subtaskId, input);
    }

    static class KeyedItemFactory extends OnboardingSubtask.SubtaskSerializer<KeyedItem3, UserProfileData> {

        @Override
        protected KeyedItem3 createSubtask(String subtaskId, UserProfileData input) {
            return new KeyedItem3(subtaskId, input);
        }
    }
}
