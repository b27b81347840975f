/*
 * Helpers that branch on the two CaptureConfig variants to report an id class, a capture title and
 * the config for one side. An auto-classify config has no fixed id class or per-side lookup, so it
 * reports Unknown, a fixed title and one shared side config whatever side is asked for. An
 * id-capture config defers each answer to its IdConfig. Any other subtype falls to
 * Assertions.unreachable(), followed by a null return.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import unnamed.Assertions;
import unnamed.IdClass;
import unnamed.Side;

public abstract class CaptureConfigKt {
  public static final IdClass getIdClass(CaptureConfig receiver) {
    if (receiver instanceof CaptureConfig.AutoClassifyConfig) {
      return IdClass.Unknown;
    } else if (receiver instanceof CaptureConfig.IdCaptureConfig) {
      return ((CaptureConfig.IdCaptureConfig) receiver).idConfig.type;
    } else {
      Assertions.unreachable();
      return null;
    }
  }

  public static final String getCaptureTitle(CaptureConfig receiver) {
    if (receiver instanceof CaptureConfig.AutoClassifyConfig) {
      return "auto-classification";
    } else if (receiver instanceof CaptureConfig.IdCaptureConfig) {
      return ((CaptureConfig.IdCaptureConfig) receiver).idConfig.idClassKey;
    } else {
      Assertions.unreachable();
      return null;
    }
  }

  public static final IdConfig.IdSideConfig getSideConfig(CaptureConfig receiver, Side side) {
    if (receiver instanceof CaptureConfig.AutoClassifyConfig) {
      return ((CaptureConfig.AutoClassifyConfig) receiver).autoClassificationConfig.sideConfig;
    } else if (receiver instanceof CaptureConfig.IdCaptureConfig) {
      return ((CaptureConfig.IdCaptureConfig) receiver).idConfig.findSideConfig(side);
    } else {
      Assertions.unreachable();
      return null;
    }
  }
}
