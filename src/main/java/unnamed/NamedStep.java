/*
 * Pairs a step name with its integration step fragment and returns that name through the Named2
 * getName method.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment;

public final class NamedStep implements Named2 {
   public final String name;
   public final IntegrationStepFragment fragment;

   public NamedStep(String name, IntegrationStepFragment fragment) {
      this.name = name;
      this.fragment = fragment;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
