package unnamed;

import com.twitter.app.educationprompts.SafetyEducationPromptContentViewArgs;
import dagger.internal.Preconditions;

public final class SafetyPromptArgsProvider implements Provider3<SafetyEducationPromptContentViewArgs> {
   public static SafetyEducationPromptContentViewArgs getArgs(IntentArgs2 intentArgs) {
      // Builds content view args from the intent args and passes them through
      // Preconditions.checkNotNull.
      return Preconditions.checkNotNull(EducationPromptsArgsProvider.getContentViewArgs(intentArgs));
   }
}
