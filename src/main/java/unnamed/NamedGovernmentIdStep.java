/*
 * Pairs a required name, checked non-null with getClass, with a GovernmentIdStepFragment that is
 * not checked and may be null; getName returns the name.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.persona_workflow.GovernmentIdStepFragment;

public final class NamedGovernmentIdStep implements Named2 {
    public final String name;
  public final GovernmentIdStepFragment fragment;

    public NamedGovernmentIdStep(String name, GovernmentIdStepFragment fragment) {
        super();
        name.getClass();
        this.name = name;
      this.fragment = fragment;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
