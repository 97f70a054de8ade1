package com.twitter.onboarding.ocf.loading;

import com.twitter.aeromod.onboarding.core.loading.di.view.OcfStartFlowViewObjectGraph;

import unnamed.ObjectGraphs;
import unnamed.OnboardingFlowController;
import unnamed.FlowRequest;
import unnamed.OcfStartFlowHost;
import unnamed.OcfStartFlowArgs;
import unnamed.Task3;
import unnamed.ActivityBase;
import unnamed.ErrorReporter;

/**
 * Runs on the first resume only, so the handler is asked once and not again when the activity
 * returns to the foreground.
 */
public class OcfStartFlowActivity extends ActivityBase implements OcfStartFlowHost {
   private boolean intentHandled;

   @Override
   protected void onResume() {
      super.onResume();
      if (this.intentHandled) {
         return;
      }
      this.intentHandled = true;
      // The screen's view graph stands in another package than the screen, so it is asked for by its interface.
      OnboardingFlowController flowResultHandler = ObjectGraphs.subgraph(this.getViewObjectGraph(), OcfStartFlowViewObjectGraph.class)
         .getFlowResultHandler();
      OcfStartFlowArgs groupActivityArgs = new OcfStartFlowArgs(this.getIntent());
      FlowRequest requestedFlow = groupActivityArgs.getFlowRequest();
      Task3 flowResult = groupActivityArgs.getFlowResult();
      // A flow result takes precedence: when the intent carries both, only the result is opened.
      if (flowResult != null) {
         flowResultHandler.openResult(flowResult);
      } else if (requestedFlow != null) {
         flowResultHandler.startRequest(requestedFlow);
      } else {
         // With neither a result nor a request there is nothing to show, so the activity reports
         // and closes.
         ErrorReporter.report(new IllegalArgumentException("Missing flow name or flow token"));
         this.finish();
      }
   }
}
