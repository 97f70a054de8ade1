/*
 * Class annotation naming a KSerializer class, which defaults to KSerializer itself when omitted.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
annotation class UseSerializer(val with: KClass<out KSerializer<*>> = KSerializer::class)
