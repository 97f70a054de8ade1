/*
 * Supplies the ClientEventSequence serializer from ClientEventSequenceModule and throws if the
 * module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataGraphProvider implements Provider3<Serializer2<ClientEventSequence>> {
    public static Serializer2<ClientEventSequence> provide() {
        return Preconditions.checkNotNull(ClientEventSequenceModule.provideClientEventSequence());
    }
}
