package com.twitter.report;

import unnamed.ActivityBase;

/**
 * Displays the web view version of the report flow.
 */

public class ReportFlowWebViewActivity extends ActivityBase {
}
