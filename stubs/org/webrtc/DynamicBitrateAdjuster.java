// Stand-in for WebRTC's DynamicBitrateAdjuster (native engine, not served as a jar): as the base adjuster, with no encoder to measure.
package org.webrtc;

public class DynamicBitrateAdjuster extends BaseBitrateAdjuster {}
