package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

interface ActionMapper {
    /**
     * Converts a single Action into a Disposable value.
     */
    fun mapAction(action: Action): Disposable
}
