package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Obtain captured KClass from serializer descriptor
 */
@OptIn(ExperimentalSerializationApi::class)
val SerialDescriptor.capturedKClass: KClass<*>?
    get() = when (this) {
        is CapturedDescriptor -> kClass
        is NullableSerialDescriptor -> original.capturedKClass
        else -> null
    }

/**
 * Resolve captured descriptor
 *
 * @param descriptor descriptor of the original value
 * @return captured descriptor for the `descriptor`, if present, `null` if captured class of the `descriptor` is not
 * registered properly or is not available
 */
fun ContextualSerializerResolver.getCapturedDescriptor(descriptor: SerialDescriptor): SerialDescriptor? =
    descriptor.capturedKClass?.let { getContextual(it) }?.descriptor

/**
 * Return contextual descriptor using captured class
 */
@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.withCapturedClass(context: KClass<*>): SerialDescriptor =
    CapturedDescriptor(this, context)
