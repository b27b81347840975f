/*
 * Keeps the generic step's tracking and second button but overrides proceed, so the first button
 * posts a UiActionHandler event built with this view model instead of tracking and navigating.
 */
package app.enrollment;

import analytics.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyAccountLinkedViewModel extends EnrollmentStepViewModel {
  public final RestoreFlowDependencies routing;

  public ThirdPartyAccountLinkedViewModel(RestoreFlowDependencies routing) {
  super();
  Intrinsics.checkNotNullParameter(routing, "routing");
  this.routing = routing;
}
  @Override
  public final void proceed() {
    UiActionHandler handler = new UiActionHandler(26, this);
    postEvent(handler);
  }
}
