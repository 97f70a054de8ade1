package unnamed

/**
 * A configurable profile module (its type, title texts and data): the rows' builder names it so.
 */
typealias UserModuleConfig = UserBusinessConfigurableModuleV1
