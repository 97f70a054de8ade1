// Stand-in for Fresco's WebpTranscoderImpl (native, AAR only): the class exists; its transcoding needs the native library.
package com.facebook.imagepipeline.nativecode;

public class WebpTranscoderImpl {
    public WebpTranscoderImpl() {}
}
