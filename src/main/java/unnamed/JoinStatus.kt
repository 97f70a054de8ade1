/*
 * Enum of five join states, including a separate loading state.
 */
package unnamed

enum class JoinStatus {
  ENABLED,
  DISABLED,
  DISABLED_INVITED,
  DISABLED_MEMBER,
  LOADING
}
