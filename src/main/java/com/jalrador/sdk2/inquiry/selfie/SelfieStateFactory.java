/*
 * Builds the selfie screen state from the workflow input, the chosen pose, the capture mode and
 * the navigation callbacks. Both creator methods switch on the input's outputOptionKind: ordinal 0
 * yields a SelfieFallbackState, and ordinals 1 and 2 yield a SelfieConfig. The SelfieConfig's
 * titles come from the input's localized strings through getPoseTitle and getPoseDescription, and
 * its capture model comes from toPresentationState. The two creators differ only in how the two
 * extra SelfieConfig callbacks are built, from an EventSink or from a ReferenceResolver, and in
 * the type of the debug logging callback.
 */
package com.jalrador.sdk2.inquiry.selfie;

import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState;

import unnamed.Action;
import unnamed.Assertions;
import unnamed.CameraPosition;
import unnamed.CameraSessionFactory;
import unnamed.CaptureAction;
import unnamed.CaptureAuto;
import unnamed.CaptureCallbacks;
import unnamed.CaptureDelayed;
import unnamed.CaptureDualCallbacks;
import unnamed.CaptureFinished;
import unnamed.CaptureIndexed;
import unnamed.CaptureMode;
import unnamed.CaptureModel;
import unnamed.CaptureModelAction;
import unnamed.CaptureModelAuto;
import unnamed.CaptureModelDelayed;
import unnamed.CaptureModelDual;
import unnamed.CaptureModelFinished;
import unnamed.CaptureModelSingle;
import unnamed.CaptureModelTimed;
import unnamed.CaptureSingle;
import unnamed.CaptureTimed;
import unnamed.ErrorCallbacks;
import unnamed.EventSink;
import unnamed.EventSinkFunction;
import unnamed.MultiCaseLambda;
import unnamed.PoseTransition;
import unnamed.ReferenceLambda;
import unnamed.ReferenceResolver;
import unnamed.SelfieCallbacks;
import unnamed.SelfieCaptureMode;
import unnamed.SelfieClearMode;
import unnamed.SelfieConfig;
import unnamed.SelfieFallbackState;
import unnamed.SelfieSessionMeta;
import unnamed.SelfieUiState;
import unnamed.SourceHolder4;

public abstract class SelfieStateFactory {

  /**
   * Returns a SelfieFallbackState or a SelfieConfig according to outputOptionKind; eventSink is
   * used only for the two function objects handed to SelfieConfig.
   */
  public static SelfieUiState createSelfieState(
      SelfieWorkflow$Input selfieWorkflowInput,
      EventSink eventSink,
      CameraPosition pose,
      String stepName,
      String title,
      String subtitle,
      boolean showStepIndicator,
      SelfieCaptureMode captureMode,
      SelfieSessionMeta selfieSessionMeta,
      boolean showBackButton,
      NavigationState navigationState,
      Action onForwardNavigate,
      Action onBackNavigate,
      MultiCaseLambda onDebugLoggingEvent,
      Action onCallNfc,
      CaptureMode captureButtonStyle,
      boolean showPostProcessingScreen,
      ErrorCallbacks errorCallbacks,
      CameraSessionFactory cameraSessionFactory,
      float brightnessThreshold,
      SelfieBrightnessInfo chosenBrightnessInfo,
      PoseTransition poseTransition,
      boolean showLoadingSpinnerAfterSelfieTaken,
      boolean isFlashEnabled,
      boolean isPoseLocked,
      boolean isSinglePoseSelfie,
      int defaultsMask) {
    // Flags whose bit is set in the mask fall back to their default values.
    if ((defaultsMask & 0x1000000) != 0) {
      isFlashEnabled = false;
    }
    if ((defaultsMask & 0x2000000) != 0) {
      isPoseLocked = false;
    }
    if ((defaultsMask & 0x4000000) != 0) {
      isSinglePoseSelfie = false;
    }
    // isRetryingCapture has no parameter of its own and is true only when bit 0x8000000 is set;
    // for example, a mask of 0x9000000 clears isFlashEnabled and sets isRetryingCapture, leaving
    // isPoseLocked and isSinglePoseSelfie as passed. No other mask bits are read here.
    boolean isRetryingCapture = (defaultsMask & 0x8000000) != 0;
    // The strings, style and asset base URL are read once and shared by both branches, but the
    // strings are used only in the SelfieConfig branch.
    SelfieWorkflow$Input.Strings strings = selfieWorkflowInput.localizedStringsFromRemote;
    StepStyles.SelfieStepStyle styles = selfieWorkflowInput.stepStyle;
    String assetBaseUrl = selfieWorkflowInput.assetBaseUrl;

    switch (selfieWorkflowInput.outputOptionKind.ordinal()) {
      case 0:
        // The fallback state gets the caller's title unchanged and none of the pose, subtitle,
        // step indicator, brightness, transition, spinner, flash, pose lock or retry values.
        return new SelfieFallbackState(
            stepName,
            title,
            captureMode,
            styles,
            selfieSessionMeta,
            showBackButton,
            navigationState,
            onForwardNavigate,
            onBackNavigate,
            onDebugLoggingEvent,
            onCallNfc,
            captureButtonStyle,
            showPostProcessingScreen,
            errorCallbacks,
            cameraSessionFactory,
            isSinglePoseSelfie,
            assetBaseUrl);
      case 1:
      case 2:
        String initTitle;

        // Auto and delayed modes show the generic init title; every other mode shows the pose
        // title, which is null when pose is null.
        if (captureMode instanceof CaptureAuto || captureMode instanceof CaptureDelayed) {
          initTitle = strings.titleInit;
        } else {
          initTitle = getPoseTitle(selfieWorkflowInput, pose);
        }

        // The step indicator text is passed only when showStepIndicator is true, otherwise null,
        // and the capture mode goes through toPresentationState.
        return new SelfieConfig(
            stepName,
            initTitle,
            getPoseDescription(selfieWorkflowInput, pose),
            showStepIndicator ? strings.stepIndicatorText : null,
            strings.captureFinishedTitle,
            subtitle,
            strings.doneButton,
            strings.captureFinishedDescription,
            showStepIndicator,
            toPresentationState(captureMode),
            styles,
            showBackButton,
            navigationState,
            onForwardNavigate,
            onBackNavigate,
            onDebugLoggingEvent,
            onCallNfc,
            captureButtonStyle,
            showPostProcessingScreen,
            errorCallbacks,
            cameraSessionFactory,
            new EventSinkFunction(eventSink, 6),
            brightnessThreshold,
            chosenBrightnessInfo,
            poseTransition,
            showLoadingSpinnerAfterSelfieTaken,
            isFlashEnabled,
            new EventSinkFunction(eventSink, 7),
            pose,
            isPoseLocked,
            isSinglePoseSelfie,
            isRetryingCapture,
            selfieWorkflowInput.outputOptionKind,
            assetBaseUrl);
      default:
        // An unmatched output kind is reported, and null is returned instead of a state.
        Assertions.noWhenBranchMatched();
        return null;
    }
  }

  /**
   * Maps a pose to its localized title; a null pose returns null before the switch, since
   * switching on a null enum would throw NullPointerException.
   */
  public static final String getPoseTitle(SelfieWorkflow$Input input, CameraPosition pose) {
    if (pose == null) {
      return null;
    }
    switch (pose) {
      case Center:
        return input.localizedStringsFromRemote.poseTitleCenter;
      case Left:
        return input.localizedStringsFromRemote.poseTitleLeft;
      case Right:
        return input.localizedStringsFromRemote.poseTitleRight;
      default:
        Assertions.noWhenBranchMatched();
        return null;
    }
  }

  /**
   * Same mapping as getPoseTitle but to the initial subtitle strings; both creators pass the
   * result to SelfieConfig right after the title.
   */
  public static final String getPoseDescription(SelfieWorkflow$Input input, CameraPosition pose) {
    if (pose == null) {
      return null;
    }
    switch (pose) {
      case Center:
        return input.localizedStringsFromRemote.initSubtitleCenter;
      case Left:
        return input.localizedStringsFromRemote.initSubtitleLeft;
      case Right:
        return input.localizedStringsFromRemote.initSubtitleRight;
      default:
        Assertions.noWhenBranchMatched();
        return null;
    }
  }

  /**
   * Same branching and mask defaults as createSelfieState; here both extra SelfieConfig callbacks
   * wrap onDegradedCameraEvent with fixed integer arguments, and the debug logging callback is a
   * ReferenceLambda.
   */
  public static SelfieUiState createSelfieStateWithCamera(
      SelfieWorkflow$Input selfieWorkflowInput,
      ReferenceResolver onDegradedCameraEvent,
      CameraPosition pose,
      String stepName,
      String title,
      String description,
      boolean showStepIndicator,
      SelfieCaptureMode captureMode,
      SelfieSessionMeta sessionMeta,
      boolean showBackButton,
      NavigationState navigationState,
      Action onForwardNavigate,
      Action onBackNavigate,
      ReferenceLambda onDebugLoggingEvent,
      Action onCallNfc,
      CaptureMode captureButtonStyle,
      boolean showPostProcessingScreen,
      ErrorCallbacks errorCallbacks,
      CameraSessionFactory cameraSessionFactory,
      float brightnessThreshold,
      SelfieBrightnessInfo chosenBrightnessInfo,
      PoseTransition poseTransition,
      boolean showLoadingSpinnerAfterSelfieTaken,
      boolean isFlashEnabled,
      boolean isPoseLocked,
      boolean isSinglePoseSelfie,
      int defaultsMask) {
    // Flags whose bit is set in the mask fall back to their default values.
    if ((defaultsMask & 0x1000000) != 0) {
      isFlashEnabled = false;
    }
    if ((defaultsMask & 0x2000000) != 0) {
      isPoseLocked = false;
    }
    if ((defaultsMask & 0x4000000) != 0) {
      isSinglePoseSelfie = false;
    }
    // As in createSelfieState, isRetryingCapture comes only from bit 0x8000000; for example, a
    // mask of 0x6000000 resets isPoseLocked and isSinglePoseSelfie and leaves retrying false.
    boolean isRetryingCapture = (defaultsMask & 0x8000000) != 0;
    SelfieWorkflow$Input.Strings strings = selfieWorkflowInput.localizedStringsFromRemote;
    StepStyles.SelfieStepStyle styles = selfieWorkflowInput.stepStyle;

    String assetBaseUrl = selfieWorkflowInput.assetBaseUrl;

    switch (selfieWorkflowInput.outputOptionKind.ordinal()) {
      case 0:
        // onDegradedCameraEvent plays no part in this branch; only the fallback fields are passed.
        return new SelfieFallbackState(
            stepName,
            title,
            captureMode,
            styles,
            sessionMeta,
            showBackButton,
            navigationState,
            onForwardNavigate,
            onBackNavigate,
            onDebugLoggingEvent,
            onCallNfc,
            captureButtonStyle,
            showPostProcessingScreen,
            errorCallbacks,
            cameraSessionFactory,
            isSinglePoseSelfie,
            assetBaseUrl);
      case 1:
      case 2:
        String initTitle;

        // For example, CaptureDelayed with pose Left still shows titleInit, while CaptureSingle
        // with pose Left shows poseTitleLeft.
        if (captureMode instanceof CaptureAuto || captureMode instanceof CaptureDelayed) {
          initTitle = strings.titleInit;
        } else {
          initTitle = getPoseTitle(selfieWorkflowInput, pose);
        }

        // description fills the argument slot that subtitle fills in createSelfieState.
        return new SelfieConfig(
            stepName,
            initTitle,
            getPoseDescription(selfieWorkflowInput, pose),
            showStepIndicator ? strings.stepIndicatorText : null,
            strings.captureFinishedTitle,
            description,
            strings.doneButton,
            strings.captureFinishedDescription,
            showStepIndicator,
            toPresentationState(captureMode),
            styles,
            showBackButton,
            navigationState,
            onForwardNavigate,
            onBackNavigate,
            onDebugLoggingEvent,
            onCallNfc,
            captureButtonStyle,
            showPostProcessingScreen,
            errorCallbacks,
            cameraSessionFactory,
            new ReferenceLambda(onDegradedCameraEvent, 9),
            brightnessThreshold,
            chosenBrightnessInfo,
            poseTransition,
            showLoadingSpinnerAfterSelfieTaken,
            isFlashEnabled,
            new ReferenceLambda(onDegradedCameraEvent, 10),
            pose,
            isPoseLocked,
            isSinglePoseSelfie,
            isRetryingCapture,
            selfieWorkflowInput.outputOptionKind,
            assetBaseUrl);
      default:
        Assertions.noWhenBranchMatched();
        return null;
    }
  }

  /**
   * Converts each capture mode variant into its capture model with instanceof checks in a fixed
   * order, copying the variant's fields and wrapping a clear mode with SourceFactory.wrap.
   */
  public static final CaptureModel toPresentationState(SelfieCaptureMode captureMode) {
    if (captureMode instanceof CaptureSingle) {
      return new CaptureModelSingle(
          SourceFactory.wrap(((CaptureSingle) captureMode).clearMode));
    } else if (captureMode instanceof CaptureIndexed) {
      // Indexed capture keeps its index next to the wrapped clear mode.
      return new SourceHolder4(
          SourceFactory.wrap(((CaptureIndexed) captureMode).clearMode),
          (((CaptureIndexed) captureMode).index));
    } else if (captureMode instanceof CaptureCallbacks) {
      return new SelfieCallbacks(
          SourceFactory.wrap(((CaptureCallbacks) captureMode).clearMode),
          ((CaptureCallbacks) captureMode).callback,
          ((CaptureCallbacks) captureMode).action,
          ((CaptureCallbacks) captureMode).enabled);
    } else if (captureMode instanceof CaptureDualCallbacks) {
      return new CaptureModelDual(
          SourceFactory.wrap(((CaptureDualCallbacks) captureMode).clearMode),
          ((CaptureDualCallbacks) captureMode).callback,
          ((CaptureDualCallbacks) captureMode).secondaryCallback,
          ((CaptureDualCallbacks) captureMode).enabled);
    } else if (captureMode instanceof CaptureAction) {
      return new CaptureModelAction(
          SourceFactory.wrap(((CaptureAction) captureMode).clearMode),
          ((CaptureAction) captureMode).action);
    } else if (captureMode instanceof CaptureFinished) {
      return new CaptureModelFinished(
          SourceFactory.wrap(((CaptureFinished) captureMode).clearMode),
          ((CaptureFinished) captureMode).action);
    } else if (captureMode instanceof CaptureAuto) {
      // Auto capture always uses SelfieClearMode.CLEAR rather than a mode taken from the variant,
      // and carries its timeout and both callbacks.
      return new CaptureModelAuto(
          SourceFactory.wrap(SelfieClearMode.CLEAR),
          ((CaptureAuto) captureMode).enabled,
          ((CaptureAuto) captureMode).timeoutMillis,
          ((CaptureAuto) captureMode).callback,
          ((CaptureAuto) captureMode).secondaryCallback);
    } else if (captureMode instanceof CaptureTimed) {
      return new CaptureModelTimed(
          SourceFactory.wrap(((CaptureTimed) captureMode).clearMode),
          ((CaptureTimed) captureMode).action,
          ((CaptureTimed) captureMode).enabled);
    } else if (captureMode instanceof CaptureDelayed) {
      // Delayed capture likewise always uses SelfieClearMode.CLEAR and keeps only its delay.
      return new CaptureModelDelayed(
          SourceFactory.wrap(SelfieClearMode.CLEAR), ((CaptureDelayed) captureMode).delayMillis);
    } else {
      // An unrecognized mode is reported and, if that call returns, null is passed on as the
      // SelfieConfig capture model.
      Assertions.noWhenBranchMatched();
      return null;
    }
  }
}
