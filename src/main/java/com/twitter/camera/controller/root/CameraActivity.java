/*
 * Declares the camera screen as a BaseSearchActivity that adds no behaviour.
 */
package com.twitter.camera.controller.root;

import unnamed.BaseSearchActivity;

public class CameraActivity extends BaseSearchActivity {}
