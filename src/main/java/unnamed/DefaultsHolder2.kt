/*
 * Interface whose default defaultState returns a DefaultState built from 6; implementers may
 * override it.
 */
package unnamed

public interface DefaultsHolder2 {

    public fun defaultState(): DefaultState {
        return DefaultState(6)
    }
}
