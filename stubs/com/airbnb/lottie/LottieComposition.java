// Stand-in for Lottie's LottieComposition (served only as an AAR): the type of a parsed animation that views are given.
package com.airbnb.lottie;

public class LottieComposition {}
