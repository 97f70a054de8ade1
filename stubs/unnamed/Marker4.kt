// Stands in for Kotlin's kotlin.reflect.KDeclarationContainer under the name Marker4 that the app's copies of Kotlin's reflection references (AdaptedFunctionReference, EntryClassProvider, ReflectionHelper) use.
package unnamed

typealias Marker4 = kotlin.reflect.KDeclarationContainer
