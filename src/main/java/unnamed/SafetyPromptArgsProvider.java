package unnamed;

import com.twitter.app.educationprompts.SafetyEducationPromptContentViewArgs;

public final class SafetyPromptArgsProvider implements Provider3<SafetyEducationPromptContentViewArgs> {
   public static SafetyEducationPromptContentViewArgs getArgs(IntentArgs2 intentArgs) {
      // Builds content view args from the intent args and passes them through
      // ProviderUtils3.checkNotNull.
      return ProviderUtils3.checkNotNull(EducationPromptsArgsProvider.getContentViewArgs(intentArgs));
   }
}
