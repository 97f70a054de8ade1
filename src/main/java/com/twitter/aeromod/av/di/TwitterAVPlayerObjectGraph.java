package com.twitter.aeromod.av.di;

import com.twitter.media.av.di.app.AVPlayerObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Twitter Dependency Injection Object Graph for AVPlayer
 *
 */
@GraphAnnotation
public interface TwitterAVPlayerObjectGraph extends AVPlayerObjectGraph {
}
