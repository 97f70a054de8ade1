// Stand-in for Fresco's byte array pool (FlexByteArrayPool; AAR only): the type only.
package com.facebook.imagepipeline.memory;

public class FlexByteArrayPool {}
