package unnamed;

public final class  TransformStreamProvider
    implements Provider3<io.reactivex.Observable<ShutdownEvent>> {

  public static io.reactivex.Observable<ShutdownEvent> provideStream(StreamInput input) {
    // Builds the stream from input and passes it through ProviderUtils3.singleton before returning
    // it.
    return ProviderUtils3.singleton(TransformStreams.create(input));
  }
}
