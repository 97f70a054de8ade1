/*
 * Forwards every static entry point to one ReflectionFactory, chosen when the object initializes.
 * It creates FullReflectionFactory reflectively and falls back to a plain ReflectionFactory when
 * that class is missing, cannot be created or accessed, or is not a ReflectionFactory. Callers get
 * class, package, property and lambda lookups without knowing which factory is active.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

/**
 * Chooses an implementation of kotlin reflection based on availability.
 */
public object ReflectionHelper {
    /**
     * Built once during initialization; every method reads this same instance.
     */
    private val factory: ReflectionFactory = createFactory()
    private val emptyKClasses: Array<KClass<*>> = arrayOf()

    // Falls back to the base factory when the full implementation cannot be created.
    private fun createFactory(): ReflectionFactory = try {
        (FullReflectionFactory::class.java.newInstance() as ReflectionFactory)
    } catch (e: ClassCastException) {
        // Each of the four caught failures becomes null so the elvis below picks the base factory;
        // any other exception still propagates.
        null
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: InstantiationException) {
        null
    } catch (e: IllegalAccessException) {
        null
    } ?: ReflectionFactory()

    @JvmStatic
    fun getOrCreateKotlinPackage(moduleName: kotlin.jvm.internal.b): FunctionInfo {
        return factory.a(moduleName)
    }

    @JvmStatic
    fun getOrCreateKotlinClass(jClass: Class<*>): KClass<*> {
        return factory.getOrCreateKotlinClass(jClass)
    }

    @JvmStatic
    fun classType(jClass: Class<*>): KDeclarationContainer {
        // Behaves like the two-argument overload with an empty string as the second argument.
        return factory.getOrCreateKotlinPackage(jClass, "")
    }

    @JvmStatic
    fun classType(jClass: Class<*>, someString: String): KDeclarationContainer {
        return factory.getOrCreateKotlinPackage(jClass, someString)
    }

    @JvmStatic
    fun functionType(f: kotlin.jvm.internal.c): SettableValue {
        return factory.d(f)
    }

    @JvmStatic
    fun propertyType(f: ReflectedPropertyBase): PairedBinder {
        return factory.e(f)
    }

    @JvmStatic
    fun propertyReferenceType(f: ReflectiveProperty): DelegatedValue {
        return factory.f(f)
    }

    @JvmStatic
    fun mutablePropertyType(f: ReflectivePropertyReference): PropertyView {
        return factory.g(f)
    }

    @JvmStatic
    fun renderType(arityFunction: ArityFunction): String {
        return factory.renderLambdaToString(arityFunction)
    }

    @JvmStatic
    fun renderTypeParameter(lambda: LambdaHandle): String {
        return factory.renderLambdaToString(lambda)
    }

    @JvmStatic
    fun classTypeWithoutArguments(jClass: Class<*>): EntryListModel {
        // Resolves the KClass through this helper, then asks the factory for a type with an empty
        // argument list.
        return factory.typeOf(getOrCreateKotlinClass(jClass), emptyList(), false)
    }
}
