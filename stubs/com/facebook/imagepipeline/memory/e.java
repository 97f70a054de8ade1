// Stand-in for Fresco's byte array pool (FlexByteArrayPool, under the machine name its callers use; AAR only): the type only.
package com.facebook.imagepipeline.memory;

public class e {}
