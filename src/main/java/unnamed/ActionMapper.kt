package unnamed

import io.reactivex.disposables.Disposable

interface ActionMapper {
    /**
     * Converts a single Action2 into a Disposable value.
     */
    fun mapAction(action: Action2): Disposable
}
