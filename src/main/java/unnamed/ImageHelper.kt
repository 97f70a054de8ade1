/*
 * Converts a Sized2 image into a Canvas2 model by delegating to createCanvas.
 */
package unnamed

fun toImageModel(image: Sized2): Canvas2 = createCanvas(image)
