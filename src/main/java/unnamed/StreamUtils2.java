/*
 * Small static adapters: a converter is wrapped in ConverterWrapper along with its flag and lazy
 * consumer, and a LazySource's getState is exposed as a LazyValue.
 */
package unnamed;

public final class StreamUtils2 {

  public static Converter<Countable2, ItemModel.Entry> wrap(final Converter<Countable2, ItemModel.Entry> converter, final boolean enabled, final LazyValue<StateProvider4<?>> consumer) {
    return new ConverterWrapper(converter, enabled, consumer);
  }

  public static boolean isReady(final Dependency dependency) {
    return dependency.isReady();
  }

  public static LazyValue<StateProvider4<?>> asConsumer(final LazySource<Object> lazy) {
    return lazy::getState;
  }
}
