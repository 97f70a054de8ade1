// Stand-in for Fresco's DraweeConfig (served only as an AAR): the drawee options, none of which the plain stand-in reads.
package com.facebook.drawee.backends.pipeline;

public class DraweeConfig {}
