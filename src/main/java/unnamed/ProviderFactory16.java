package unnamed;

public final class ProviderFactory16 implements Provider3<TypeaheadPresenter> {
   public static TypeaheadPresenter provide(DataSource<String, TypedKey2> dataSource, EditTextStateController editTextStateController, CompletableAction destroyLifecycle) {
      // The module's presenter goes through requireNonNull before it is returned.
      return ProviderUtils3.requireNonNull(TypeaheadPresenterModule.providePresenter(dataSource, editTextStateController, destroyLifecycle));
   }
}
