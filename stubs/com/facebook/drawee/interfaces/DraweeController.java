// Stand-in for Fresco's DraweeController (served only as an AAR): the controller that a drawee view holds.
package com.facebook.drawee.interfaces;

public interface DraweeController {}
