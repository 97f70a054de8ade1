/*
 * Supplies a ViewBinder7 built by BindingFactory.create from text routing, user input, menu
 * result, result sink, input limiting, content launching, dialog and list selection dependencies;
 * the method is static, so no instance state is involved.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectGraphProvider3 implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provide(InputTextRouter inputTextRouter, UserInputRelay userInputRelay, EventSource<MenuEvent> menuResultEventSource, ResultSink resultSink, InputTextLimiter inputLimiter, ContentViewLauncher contentViewLauncher, ConfirmationDialogs confirmationDialogs, BusinessListSelectionLauncher launcher) {
    // Passes all eight dependencies to BindingFactory.create in order, and the result goes through
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(BindingFactory.create(inputTextRouter, userInputRelay, menuResultEventSource, resultSink, inputLimiter, contentViewLauncher, confirmationDialogs, launcher));
  }
}
