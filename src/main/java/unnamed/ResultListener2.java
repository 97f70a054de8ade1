/*
 * Single-method callback that is passed an EncoderContext through onResult.
 */
package unnamed;

interface ResultListener2 {

    void onResult(EncoderContext context);

}
