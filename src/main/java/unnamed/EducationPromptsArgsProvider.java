/*
 * Obtains the safety education prompt's content view args by passing a proxy of
 * RetainedArgsBindings and the given args to its static factory.
 */
package unnamed;

import com.twitter.app.educationprompts.SafetyEducationPromptContentViewArgs;
import com.twitter.app.educationprompts.di.EducationPromptsRetainedObjectGraph;

public final class EducationPromptsArgsProvider {
    public static SafetyEducationPromptContentViewArgs getContentViewArgs(IntentArgs2 args) {
        return EducationPromptsRetainedObjectGraph.RetainedArgsBindings.factory.provideViewArgs(ProxyFactory.createProxy(EducationPromptsRetainedObjectGraph.RetainedArgsBindings.class), args);
    }
}
