package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory16 implements Provider3<TypeaheadPresenter> {
   public static TypeaheadPresenter provide(DataSource<String, TypedKey2> dataSource, EditTextStateController editTextStateController, CompletableAction destroyLifecycle) {
      // The module's presenter goes through requireNonNull before it is returned.
      return Preconditions.checkNotNull(TypeaheadPresenterModule.providePresenter(dataSource, editTextStateController, destroyLifecycle));
   }
}
