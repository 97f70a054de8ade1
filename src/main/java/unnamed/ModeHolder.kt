/*
 * Exposes an ApiEnvironment mode that is Live unless an implementer overrides it.
 */
package unnamed

public interface ModeHolder {

    public val mode: ApiEnvironment
        get() = ApiEnvironment.Live

}
