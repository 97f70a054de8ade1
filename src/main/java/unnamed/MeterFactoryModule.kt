/*
 * Both default methods wrap the given BandwidthMeter in a BandwidthMeterAdapter.
 */
package unnamed

interface MeterFactoryModule {

    fun createMeter(meter: BandwidthMeter): RateMeter = BandwidthMeterAdapter(meter)

    fun createDefaultMeter(meter: BandwidthMeter): RateMeter =
        BandwidthMeterAdapter(meter)
}
