/*
 * Singleton encoder for dka0 values that holds two field descriptors, errorSpace and errorCode,
 * which the static initializer builds once when the class loads.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link dka0} with the errorSpace and errorCode field descriptors; encoding always fails.
 */
final class ErrorEncoder implements mpq<dka0>
{
    /**
     * The only instance, because the constructor is private.
     */
    static final ErrorEncoder INSTANCE = new ErrorEncoder();
    private static final vig ERROR_SPACE_DESCRIPTOR;
    private static final vig ERROR_CODE_DESCRIPTOR;

    /**
     * Each descriptor is built from its field name and a v4b0 set to 1 for errorSpace and 2 for
     * errorCode.
     */
    static
    {
        vig.b errorSpaceBuilder = vig.a("errorSpace");
        v4b0 errorSpaceTag = new v4b0();
        errorSpaceTag.a(1);
        ERROR_SPACE_DESCRIPTOR = errorSpaceBuilder.b(errorSpaceTag.b()).a();
        vig.b errorCodeBuilder = vig.a("errorCode");
        v4b0 errorCodeTag = new v4b0();
        errorCodeTag.a(2);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.b(errorCodeTag.b()).a();
    }

    private ErrorEncoder()
    {
    }

    @Override
    public final void a(final Object o1, final Object o2) throws IOException
    {
        final dka0 error = (dka0) o1;
        final npq writer = (npq) o2;
        throw null;
    }
}
