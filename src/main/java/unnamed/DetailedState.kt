package unnamed

class DetailedState protected constructor() : BaseViewHolder2()
{
    /**
     * Writable only inside this class and null until set there.
     */
    var state: CompositeDisposable2? = null
        private set
}
