/*
 * Immutable result recording a UI component, its parameter map and the step it came from; the
 * constructor's getClass calls make any null argument throw NullPointerException. equals compares
 * the three fields through Objects2.areEqual. toString labels the component as fromComponent.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.Map;

public final class FinishedWithoutTransitionAction implements ValidationResult {
  public final UiComponent component;
  public final Map componentParams;
  public final String fromStep;

  public FinishedWithoutTransitionAction(UiComponent component1, Map map, String s) {
    component1.getClass();
    map.getClass();
    s.getClass();
    component = component1;
    componentParams = map;
    fromStep = s;
  }

  public final boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof FinishedWithoutTransitionAction))
      return false;
    FinishedWithoutTransitionAction other = (FinishedWithoutTransitionAction) obj;
    if (!Objects2.areEqual(component, other.component))
      return false;
    if (!Objects2.areEqual(componentParams, other.componentParams))
      return false;
    return Objects2.areEqual(fromStep, other.fromStep);
  }

  public final int hashCode() {
    // Starts from component.hashCode() * 31, folds in the map through HashCodes.combine, then adds
    // fromStep's hash, covering the same three fields that equals compares.
    int i = component.hashCode() * 31;
    int combined = HashCodes.combine(componentParams, i, 31);
    return fromStep.hashCode() + combined;
  }

  public final String toString() {
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append("FinishedWithoutTransition(fromComponent=");
    stringbuilder.append(component);
    stringbuilder.append(", componentParams=");
    stringbuilder.append(componentParams);
    stringbuilder.append(", fromStep=");
    return ExceptionUtilsKt.finish(stringbuilder, fromStep, ")");
  }
}
