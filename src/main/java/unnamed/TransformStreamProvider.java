package unnamed;

public final class  TransformStreamProvider
    implements Provider3<io.reactivex.a<ShutdownEvent>> {

  public static io.reactivex.a<ShutdownEvent> provideStream(StreamInput input) {
    // Builds the stream from input and passes it through ProviderUtils3.singleton before returning
    // it.
    return ProviderUtils3.singleton(TransformStreams.create(input));
  }
}
