/*
 * Exposes one static factory that builds a ViewBinder7 from six collaborators through
 * ViewBinderCreator. If the created binder is null, Preconditions.checkNotNull throws a
 * NullPointerException instead of handing null to the caller.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> createSystem(AccountTypeActionSheet accountTypeActionSheet, AccountTypeDialogController accountTypeDialogController, ProfessionalCategoryLauncher professionalCategoryLauncher, ResultSink resultSink, ActionSheetHost actionSheetHost, ActivityBase activityBase) {
        // Passes the six collaborators to ViewBinderCreator.create in order; the result goes
        // through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ViewBinderCreator.create(accountTypeActionSheet, accountTypeDialogController, professionalCategoryLauncher, resultSink, actionSheetHost, activityBase));
    }
}
