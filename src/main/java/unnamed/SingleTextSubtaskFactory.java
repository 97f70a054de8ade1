/*
 * Delegates to the single text subtask module: one method builds the subtask dependencies from a
 * model, and the other builds the view from those dependencies and a lazy view provider and input
 * source.
 */
package unnamed;

import com.twitter.onboarding.ocf.entertext.SingleTextSubtaskViewProvider;

public final class SingleTextSubtaskFactory {
    public static ItemHost provideView(SubtaskDependencies page, Lazy<SingleTextSubtaskViewProvider> textSubtaskViewProvider, Lazy<InputSource> inputSourceProvider) {
        return SingleTextSubtaskModule.provideView(page, textSubtaskViewProvider, inputSourceProvider);
    }

    public static SubtaskDependencies provideSubtask(SubtaskModel subtaskModel) {
        return SingleTextSubtaskModule.provideSubtask(subtaskModel);
    }
}
