// Stand-in for Firebase encoders' ObjectEncoderContext (firebase-encoders, AAR only): the type that encoders are handed.
package com.google.firebase.encoders;

public interface ObjectEncoderContext {}
