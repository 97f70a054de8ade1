/*
 * Fills a serial-descriptor builder with two elements in order. The "type" element uses the
 * built-in serializer for acr.a. The "value" element is named kotlinx.serialization.Polymorphic<…>
 * after the name from the captured serializer's a_5.q(). The builder's annotations are then
 * replaced with the serializer's list b.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PolymorphicDescriptorBuilder extends Lambda implements Function1 {
    public final lxk<Object> serializer;

    public PolymorphicDescriptorBuilder(lxk<Object> serializer) {
        super(1);
        this.serializer = serializer;
    }

    @Override
    public final Object invoke(Object $receiver) {
        go4 $this$buildSerialDescriptor = (go4) $receiver;
        Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");

        go4.a($this$buildSerialDescriptor, "type", BuiltinSerializersKt.serializer(acr.a).getDescriptor());
        go4.a($this$buildSerialDescriptor, "value", qlp.d("kotlinx.serialization.Polymorphic<" + this.serializer.a_5.q() + '>', ylp.a.a, new SerialDescriptor[0]));
        List<? extends Annotation> list = this.serializer.b;
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Assigns the serializer's own annotation list to the builder, replacing any annotations
        // set earlier.
        $this$buildSerialDescriptor.b = list;

        return Unit.INSTANCE;
    }
}
