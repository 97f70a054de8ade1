package unnamed;

import dagger.internal.Preconditions;

public final class  TransformStreamProvider
    implements Provider3<io.reactivex.Observable<ShutdownEvent>> {

  public static io.reactivex.Observable<ShutdownEvent> provideStream(StreamInput input) {
    // Builds the stream from input and passes it through Preconditions.checkNotNull before returning
    // it.
    return Preconditions.checkNotNull(TransformStreams.create(input));
  }
}
