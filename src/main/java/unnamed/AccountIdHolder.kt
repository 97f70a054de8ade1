/*
 * Wraps one account id string as a ModuleConfig value.
 */
package unnamed

class AccountIdHolder(val accountId: String) : ModuleConfig
