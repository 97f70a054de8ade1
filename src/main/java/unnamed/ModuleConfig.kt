package unnamed

/**
 * The configuration of a profile module (which contact options an about module offers, the account
 * a module belongs to); each kind of module has its own.
 */
interface ModuleConfig
