/*
 * Provides factory hooks for Kotlin reflection objects. It wraps Java classes and packages, builds
 * types, names lambdas, and returns property and function references unchanged under a wider type.
 * Every member is open, so a subclass can replace any of them.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

open class ReflectionFactory {
    open fun createKotlinClass(jClass: Class<*>): KClass<*> = ClassReference(jClass)

    open fun function(reference: kotlin.jvm.internal.b): FunctionInfo {
        return reference
    }

    open fun property1(reference: PropertyReference1?): PropertyInfo? {
        return reference
    }

    open fun mutableProperty1(reference: MutablePropertyReference1Impl?): SettableValue<*, *>? {
        return reference
    }

    open fun property0(reference: PropertyReference0?): PairedBinder? {
        return reference
    }

    open fun mutableProperty0(reference: kotlin.jvm.internal.c?): DelegatedValue? {
        return reference
    }

    open fun lambdaName(lambda: Lambda<*>): String = lambdaTypeName(lambda)
    /**
     * Names a function object by the text of its first generic interface, dropping the
     * kotlin.jvm.functions. prefix only when the text starts with it. For example,
     * "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
     * "Function1<java.lang.String, kotlin.Unit>". A class with no generic interfaces makes the [0]
     * access throw.
     */
    open fun lambdaTypeName(function: ArityFunction<*>): String {
        val genericInterfaces: Array<Type?> = function::class.java.genericInterfaces
        val javaType = genericInterfaces[0].toString()
        val index = javaType.indexOf("kotlin.jvm.functions.")
        return if (index == 0) {
            javaType.substring("kotlin.jvm.functions.".length)
        } else {
            javaType
        }
    }

    open fun createPackage(jClass: Class<*>, name: String): PackageInfo = ReflectedClassRef(jClass, name)
    open fun createType(classifier: KClassifier, arguments: List<KTypeProjection>, isMarkedNullable: Boolean): KType = KTypeImpl(classifier, arguments, isMarkedNullable)
}
