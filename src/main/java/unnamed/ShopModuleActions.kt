package unnamed

internal class ShopModuleActions {
  private val actionSubject = EventEmitter.create<ShopModuleAction>()

  fun getActions(): io.reactivex.Observable<ShopModuleAction> = actionSubject.toObservable()

  /**
   * Wraps the click as ProductClicked and emits it to getActions observers.
   */
  fun onClick(clickData: ProductClickedData) {
    actionSubject.onNext(ShopModuleAction.ProductClicked(clickData))
  }
}
