package unnamed;

public final class DelegatingProvider<T> implements Provider3<T> {
   private Provider6<T> provider;

   // The delegate may be set only once.
   public static <T> void setDelegate(Provider6<T> delegating, Provider6<T> delegate) {
      // A null delegate is passed to requireNonNull before any state is touched.
      ProviderUtils3.requireNonNull(delegate);
      // delegating must be a DelegatingProvider, or the cast throws ClassCastException.
      DelegatingProvider target = (DelegatingProvider)delegating;
      if (target.provider != null) {
         throw new IllegalStateException();
      } else {
         target.provider = delegate;
      }
   }

   @Override
   public T get() {
      Provider6<T> provider = this.provider;
      // Calling get() before setDelegate throws IllegalStateException.
      if (provider == null) {
         throw new IllegalStateException();
      } else {
         return provider.get();
      }
   }
}
