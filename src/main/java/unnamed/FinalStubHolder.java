/*
 * Final subclass of DO that declares no members of its own.
 */
package unnamed;

public final class FinalStubHolder extends DO {
}
