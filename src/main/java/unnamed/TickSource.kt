/*
 * Exposes a Long tick stream as a FeatureModule found through ServiceLocator; the delegate's
 * default creates ticks on the computation scheduler.
 */
package unnamed

interface TickSource : FeatureModule {
  companion object {
    fun getInstance(): TickSource {
      val serviceLocator = ServiceLocator.getInstance()
      return serviceLocator.getService(TickSource::class.java)
    }
  }

  interface TickSourceDelegate {
    fun ticks(): io.reactivex.Observable<Long> {
      return TickStreams.create(AppSchedulers.computation())
    }
  }

  fun ticks(): io.reactivex.Observable<Long>
}
