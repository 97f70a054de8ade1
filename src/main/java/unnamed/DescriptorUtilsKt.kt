package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A resolved contextual descriptor is unwrapped again, so a contextual pointing at an inline class
 * yields the inline's element.
 */
public fun unwrapInlineDescriptor(serialDescriptor: SerialDescriptor, module: DescriptorModule): SerialDescriptor =
    when {
        // Contextual descriptors are resolved through the module; unresolved ones are returned as they are.
        serialDescriptor.kind == DescriptorKind.Contextual -> module.getCapturedDescriptor(serialDescriptor)
            ?.run {
                unwrapInlineDescriptor(this, module)
            } ?: serialDescriptor
        // An inline descriptor has one element, the wrapped type at index 0; that element is
        // unwrapped again in turn.
        serialDescriptor.isInline -> unwrapInlineDescriptor(serialDescriptor.getElementDescriptor(0), module)
        else -> serialDescriptor
    }

/**
 * Map keys are checked after unwrapping. Primitive or enum keys give MAP; any other key gives LIST
 * only when allowsComplexMapKeys is on, otherwise this throws.
 */
public fun JsonFormat.selectJsonKind(desc: SerialDescriptor): JsonStructureMode = when {
    desc.kind is PolymorphicDescriptorKind -> JsonStructureMode.POLY_OBJ
    desc.kind == StructureDescriptorKind.ListKind -> JsonStructureMode.LIST
    desc.kind == StructureDescriptorKind.MapKind -> {
        val keyDescriptor = unwrapInlineDescriptor(desc.getElementDescriptor(0), module)
        when (keyDescriptor.kind) {
            is PrimitiveDescriptorKind, DescriptorKind.Enumeration -> JsonStructureMode.MAP
            else -> {
                if (!configuration.allowsComplexMapKeys) {
                    throw invalidKeyKindException(keyDescriptor)
                }
                JsonStructureMode.LIST
            }
        }
    }
    else -> JsonStructureMode.OBJ
}
