package unnamed

/**
 * Computes how content is scaled when it is drawn into a target.
 */
fun interface ScaleStrategy {
  /**
   * @param srcSize the size of the content.
   * @param dstSize the size of the target.
   * @return a scale packed into a long. See [FloatScale].
   */
  fun scale(srcSize: PackedSize, dstSize: PackedSize): Long

  companion object {

    /**
     * Uniform scale given by [containScale].
     */
    val fitWidth: ScaleStrategy = ScaleStrategy { srcSize, dstSize ->
      val scale = containScale(srcSize, dstSize)
      // The same factor on both axes keeps the content's aspect ratio.
      FloatScale.packScale(scale, scale)
    }

    /**
     * Uniform scale given by [coverScale].
     */
    val fitHeight: ScaleStrategy = ScaleStrategy { srcSize, dstSize ->
      val scale = coverScale(srcSize, dstSize)
      // The same factor on both axes keeps the content's aspect ratio.
      FloatScale.packScale(scale, scale)
    }

    /**
     * Uniform scale given by [widthScale].
     */
    private val fitInside: ScaleStrategy = ScaleStrategy { srcSize, dstSize ->
      val scale = widthScale(srcSize, dstSize)
      FloatScale.packScale(scale, scale)
    }

    /**
     * Uniform scale given by [heightScale].
     */
    private val fillArea: ScaleStrategy = ScaleStrategy { srcSize, dstSize ->
      val scale = heightScale(srcSize, dstSize)
      FloatScale.packScale(scale, scale)
    }

    /**
     * No scale when the source already fits within the target, otherwise the uniform
     * scale given by [coverScale].
     */
    val shrinkToFit: ScaleStrategy = ScaleStrategy { srcSize, dstSize ->
      if (srcSize.width <= dstSize.width && srcSize.height <= dstSize.height) {
        // Unit scale.
        FloatScale.packScale(1f, 1f)
      } else {
        // Reached when either dimension is larger than the target. Equal sizes count as fitting.
        val scale = coverScale(srcSize, dstSize)
        FloatScale.packScale(scale, scale)
      }
    }

    /**
     * A fixed scale of 1.
     */
    val unitScale: FixedScale = FixedScale(1f)
    /**
     * Horizontal scale given by [heightScale], vertical scale given by [widthScale].
     */
    private val fitCenter: ScaleStrategy = ScaleStrategy { srcSize, dstSize ->
      val scaleX = heightScale(srcSize, dstSize)
      // The axes get different factors here, so the aspect ratio can change.
      val scaleY = widthScale(srcSize, dstSize)
      FloatScale.packScale(scaleX, scaleY)
    }
  }
}
