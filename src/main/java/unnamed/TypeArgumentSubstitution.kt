/*
 * Replaces type parameters with arguments by position, and the list constructor converts its lists
 * to arrays. Nullability is allowed only when the flag passed in is true.
 */
package unnamed

class TypeArgumentSubstitution(
      val parameters: Array<TypeParameterRef>,
      val arguments: Array<TypeArgument>,
      private val isNullable: Boolean = false
) : TypeSubstitution() {

   init {
      // Keeps the arrays index-aligned, and this is checked only when JVM assertions are enabled.
      assert(parameters.size == arguments.size)
   }

   constructor(parameters: List<TypeParameterRef>, arguments: List<TypeArgument>) : this(parameters.toTypedArray(),
                                                                                         arguments.toTypedArray())

   override fun get(key: KotlinType): TypeArgument? {
      val descriptor = key.constructor.declarationDescriptor
      if (descriptor !is TypeParameterRef) return null
      val typeParameterDescriptor = descriptor

      val index = typeParameterDescriptor.index
      // Null unless the index is in range and the parameter stored there has the same type
      // constructor.
      if (index >= parameters.size || parameters[index].typeConstructor != typeParameterDescriptor.typeConstructor) return null
      return arguments[index]
   }

   override val isEmpty: Boolean get() = arguments.isEmpty()

   override fun allowsNullability(): Boolean = isNullable
}
