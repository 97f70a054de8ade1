/*
 * Bridges a Kotlin Function1 to java.util.function.Function. apply passes its argument to the
 * wrapped mapper and casts the result to PublicKeyCredentialDescriptor, so a result of another
 * type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.function.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialDescriptorMapper implements Function {
    public final Function1 mapper;

    public CredentialDescriptorMapper(final DescriptorFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Function1 mapper = this.mapper;
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PublicKeyCredentialDescriptor) mapper.invoke(o);
    }
}
