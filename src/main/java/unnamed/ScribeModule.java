/*
 * Provides the log handler set, the client event sequence and its serializer, and the sequence
 * number store, each through a static factory method.
 */
package unnamed;

import java.util.Set;
import javax.inject.Provider;

/**
 * Defines injection bindings for Scribe's core components.
 */
public final class ScribeModule {

  /**
   * Compose events get a handler only when ConfigProvider7 reports the feature as enabled, and
   * DefaultLogHandler is added last.
   */
  public static Set<AbstractLogHandler<?>> provideScribeSinks(NielsenLogHandler nielsen) {
    final SetBuilder<AbstractLogHandler<?>> builder =
        SetBuilder.newBuilder();
    builder.add(nielsen);
    builder.add(new ThriftPayloadPublisher());
    builder.add(new SpaceEventHandler());

    final ConfigProvider7 config = ConfigProvider7.getInstance();
    if (config.isFeatureEnabled()) {
      builder.add(new ComposeEventHandler());
    }

    builder.add(new DefaultLogHandler());

    return builder.build();
  }

  public static ClientEventSequence provideScribeConfig() {
    return new ClientEventSequence(SystemClock2.getInstance());
  }

  public static UserScopedFactory2<ClientEventSequence> provideSequenceNumbers(
      final Provider<SequenceNumberStore<ClientEventSequence>> persistence) {

    // When the switch is off, SequenceNumberStore.NONE is returned and the persistence provider is
    // never asked for a store.
    return FeatureSwitches.getCurrent().getBoolean("scribe_android_add_sequence_numbers") ? persistence.get()
        : SequenceNumberStore.NONE;
  }

  public static LazyValue<ClientEventSequence> provideScribeClient() {
    // Each run of the lambda builds a new sequence through provideScribeConfig.
    return () -> provideScribeConfig();
  }

  public static Serializer2<ClientEventSequence> provideSequenceNumberFactory() {
    return ClientEventSequence.SERIALIZER;
  }
}
