package unnamed

/**
 * Factory for [ViewState5] instances.
 *
 * @see ViewState5
 * @see ViewStateConfig
 */
class ModuleFactory3 {
    /**
     * Creates a [ViewState5] from [ViewState5.EMPTYNESS_FIELD] and a new [ViewStateConfig].
     *
     * @return A new [ViewState5] instance.
     */
    fun createModule(): ViewState5 = ViewState5(
      ViewState5.EMPTYNESS_FIELD,
      ViewStateConfig()
    )
}
