/*
 * View holder whose CompositeDisposable state is readable anywhere but settable only inside.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class DetailedState protected constructor() : BaseViewHolder2()
{
    var state: CompositeDisposable? = null
        private set
}
