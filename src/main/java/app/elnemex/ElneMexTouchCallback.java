package app.elnemex;

import kotlin.jvm.internal.Intrinsics;

import p4.f0_2;

/**
 * Callback for moving account cards in "move accounts" mode
 */
public final class ElneMexTouchCallback extends f0_2 {
  public final ElneMexAdapter adapter;

  /**
   * A null adapter throws before any field is set.
   */
  public ElneMexTouchCallback(ElneMexAdapter adapter) {
    super();
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    this.a = -1;
    this.adapter = adapter;
  }
}
