/*
 * Flag interface that adds whether the flag is active and its type.
 */
package unnamed;

public interface TypedFlag extends BaseFlag {
    boolean isActive();

    FlagType getType();

}
