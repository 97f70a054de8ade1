/*
 * Holds name-keyed custom scalar adapters and optional operation variables, created only through
 * Builder, which merges adapters from existing contexts, with later ones replacing entries of the
 * same name.
 */
package unnamed

class ExecutionContext private constructor(
        private val customScalarAdapters: Map<String, ResponseAdapter<*>>,
        private val variables: Operation.Variables?
) : StickerConfig {

		/**
		 * Carries the adapters over but not the variables, which stay null until setVariables is
		 * called.
		 */
		fun toBuilder(): Builder = Builder().addCustomScalarAdapters(this)

		companion object {
				@JvmField
				val EMPTY: ExecutionContext = Builder().build()
		}

		class Builder {
				private var variables: Operation.Variables? = null
				private val customScalarAdapters: MutableMap<String, ResponseAdapter<*>> = LinkedHashMap()

				fun setVariables(variables: Operation.Variables): Builder {
						this.variables = variables
						return this
				}

				fun addCustomScalarAdapters(customScalarAdapters: ExecutionContext): Builder {
						this.customScalarAdapters.putAll(customScalarAdapters.customScalarAdapters)
						return this
				}

				fun build(): ExecutionContext = ExecutionContext(customScalarAdapters, variables)
		}
}
