package unnamed

internal interface ParentSizeFiller {
  /**
   * Extension on tno; fraction defaults to 1f when omitted.
   */
  fun tno.fillParentMaxSize(fraction: Float = 1f): tno
}
