/*
 * Sixteen singleton keys, each fixing through its type parameter the value it animates: two carry
 * a GradientBrush, one a List of ColorStop, and the other thirteen a Float.
 */
package unnamed

/**
 * Being sealed with only object members, every key is a single instance, so keys can be compared
 * by identity and a when over them can be exhaustive.
 */
sealed class AnimationValueType<T>() {
    object ObjectAnimationA : AnimationValueType<GradientBrush>()
    object FloatAnimationB : AnimationValueType<Float>()
    object ListAnimationC : AnimationValueType<List<ColorStop>>()
    object FloatAnimationD : AnimationValueType<Float>()
    object FloatAnimationE : AnimationValueType<Float>()
    object FloatAnimationF : AnimationValueType<Float>()
    object FloatAnimationG : AnimationValueType<Float>()
    object FloatAnimationH : AnimationValueType<Float>()
    object ObjectAnimationI : AnimationValueType<GradientBrush>()
    object FloatAnimationJ : AnimationValueType<Float>()
    object FloatAnimationK : AnimationValueType<Float>()
    object FloatAnimationL : AnimationValueType<Float>()
    object FloatAnimationM : AnimationValueType<Float>()
    object FloatAnimationN : AnimationValueType<Float>()
    object FloatAnimationO : AnimationValueType<Float>()
    object FloatAnimationP : AnimationValueType<Float>()
}
