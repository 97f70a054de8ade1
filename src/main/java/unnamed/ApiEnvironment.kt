/*
 * Names three API environments: Live, Sandbox and Test.
 */
package unnamed

public enum class ApiEnvironment {
  Live, Sandbox, Test
}
