package unnamed

interface ProductFeatureAvailability {

    fun observeEnabled(): io.reactivex.a<Boolean>

    companion object {

        // Stub whose observeEnabled ignores all state and returns a.never().
        private val NEVER = object : ProductFeatureAvailability {

            override fun observeEnabled(): io.reactivex.a<Boolean> {
                return io.reactivex.a.never()
            }
        }
    }
}
