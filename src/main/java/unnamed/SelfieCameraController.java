/*
 * Binds a selfie capture screen to a camera. Each render takes a configuration and a face-capture
 * state, reuses or rebuilds a camera controller for the requested lens, and then updates the face
 * analyzer, brightness, overlay animation, buttons, texts and progress views to match. The
 * constructor collects the device's distinct lenses, applies insets and launches a coroutine on
 * the view holder's scope. Capture, analysis and video-stop work runs as coroutines on a
 * lifecycle-bound scope. The camera, its lens and several view-holder flags persist between
 * renders, so each render builds on what the previous one left.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo;
import com.jalrador.sdk2.inquiry.selfie.view.SelfieOverlayView;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger;

import java.util.ArrayList;
import java.util.List;

public final class SelfieCameraController implements ViewBinder {

  public final Context context;

  public final SelfieViewHolder binding;

  public final ScreenLifecycleOwner lifecycleOwner;

  public final SelfieSharedState sharedState;

  public final TrackingEventsLogger eventsLogger;

  public final CoroutineScopeHandle coroutineScope;

  /**
   * Taken from each render's config before the face-detection early return. render uses it to
   * report camera status.
   */
  public OneArgFunction eventCallback;

  public NoArgFunction actionCallback;

  /**
   * Null until the first render that reaches camera setup. After that it is reused for as long as
   * the requested lens stays the same.
   */
  public CameraController camera;

  /**
   * Lens the current camera was built for. render compares it with the config's lens to choose
   * between reuse and rebuild.
   */
  public PoseTransition lensFacing;

  /**
   * When true, render skips updateScreenBrightness.
   */
  public boolean brightnessApplied;

  /**
   * Job observing the current camera. observeCamera cancels it before replacing it.
   */
  public LaunchedJob startJob;

  /**
   * Job for the analyzing state. It is cancelled before a new analysis starts, and again when a
   * recording state arrives.
   */
  public LaunchedJob analysisJob;

  // Distinct lenses available on the device, in discovery order.
  public final List lensOrder;

  public SelfieCameraController(
      Context context,
      SelfieViewHolder binding,
      ScreenLifecycleOwner lifecycleOwner,
      SelfieSharedState sharedState,
      TrackingEventsLogger eventsLogger) {
    context.getClass();
    lifecycleOwner.getClass();
    eventsLogger.getClass();
    this.context = context;
    this.binding = binding;
    this.lifecycleOwner = lifecycleOwner;
    this.sharedState = sharedState;
    this.eventsLogger = eventsLogger;
    // Scope bound to the lifecycle of the context's lifecycle holder. The capture, analysis and
    // video-stop coroutines in render run here.
    this.coroutineScope = LifecycleScopes.scopeOf(ContextExtensions.lifecycleHolder(context).lifecycle);
    ArrayList cameras = CameraSupport.listCameras(context);
    ArrayList lenses = new ArrayList<>(CollectionSizeKt.sizeOrDefault(10, cameras));
    for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) cameras) {
      lenses.add(cameraInfo.lens);
    }

    // Going through a set removes repeated lenses. For example, two back cameras contribute a
    // single entry, so the list size counts distinct lenses for the switch-button check.
    this.lensOrder = CollectionUtilsKt.toList(CollectionUtilsKt.toSet(lenses));
    SelfieViewHolder holder = this.binding;
    SelfieCameraViewBinding views = holder.views;
    ConstraintLayout root = views.root;
    root.getClass();
    InsetsHelper.applyInsets(root, 14);
    InsetsHelper.applyInsets(views.navigationBar, 13);
    CoroutineLauncher.launch(holder.scope, null, null, new SuspendStateMachine(holder, null, 4), 3);
  }

  @Override
  public final void bind(Object rendering, ViewState viewState) {
    // The rendering must be a SelfieConfig; any other type fails the cast.
    render((SelfieConfig) rendering, viewState);
  }

  /**
   * Cancels any earlier observer before launching the new one, so an observer of a destroyed
   * camera is stopped. The job runs on a scope fetched again from the context's lifecycle, not on
   * the stored coroutineScope.
   */
  public final void observeCamera(CameraController camera) {
    JobHandle startJob = this.startJob;
    if (startJob != null) {
      startJob.cancel(null);
    }

    this.startJob =
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(ContextExtensions.lifecycleHolder(context).lifecycle),
            null,
            null,
            new SuspendLambdaTask2(camera, this, null, 24),
            3);
  }

  /**
   * Does nothing when no camera exists yet. For a lens other than User, it only switches the
   * camera's flash. For the User lens, it shows or hides the full-screen flash view and sets the
   * activity window brightness instead. When no activity or window is found, only the view
   * changes.
   */
  public final void updateScreenBrightness(boolean highBrightness) {
    SelfieCameraViewBinding views = this.binding.views;
    CameraController localCamera = this.camera;
    if (localCamera != null) {
      PoseTransition lens = localCamera.getProperties().lens;
      PoseTransition userLens = PoseTransition.User;
      Context context = this.context;
      if (highBrightness) {
        if (lens != userLens) {
          localCamera.setFlashEnabled(true);
          return;
        }
        views.screenFlash.setVisibility(0);
        Activity activity = ContextExtensions.findActivity(context);
        if (activity != null) {
          Window window = activity.getWindow();
          if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 1.0 is full brightness for this window.
            lp.screenBrightness = 1.0F;
            window.setAttributes(lp);
            return;
          }
        }
      } else {
        if (lens != userLens) {
          localCamera.setFlashEnabled(false);
          return;
        }
        views.screenFlash.setVisibility(8);
        Activity activity = ContextExtensions.findActivity(context);
        if (activity != null) {
          Window window = activity.getWindow();
          if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 clears the override, so the window follows the system brightness again.
            lp.screenBrightness = -1.0F;
            window.setAttributes(lp);
          }
        }
      }
    }
  }

  /**
   * Stores callbacks, then stops early when face detection is on. Otherwise it sets up or reuses
   * the camera, and turns the face state into four flags plus an optional capture action. Those
   * flags and the config texts then drive every view update below. Unknown enum ordinals or states
   * end the method before the views change.
   */
  public final void render(SelfieConfig viewConfig, ViewState viewState) {
    SelfieSharedState sharedState = this.sharedState;
    FaceQualityAnalyzer faceRectAnalyzer = sharedState.faceAnalyzer;
    SelfieViewHolder binding = this.binding;
    SelfieCameraViewBinding views = binding.views;
    viewConfig.getClass();
    String instructions = viewConfig.instructions;
    String captionText = viewConfig.captionText;
    SelfieState faceState = viewConfig.faceState;
    CaptureMode captureMode = viewConfig.captureMode;
    PoseTransition initialLens = viewConfig.initialLens;
    viewState.getClass();
    // Callbacks are refreshed before the withFaceDetection exit, so they stay current even when
    // nothing else is updated.
    OneArgFunction onEvent = this.eventCallback = viewConfig.onEvent;
    this.actionCallback = viewConfig.onStateChanged;
    if (viewConfig.withFaceDetection) {
      return;
    }

    CameraController localCamera = this.camera;
    Context context = this.context;
    setupCamera:
    {
      if (localCamera != null) {
        // Same lens as last time: the controller is kept and its preview restarted. A different
        // lens destroys the old controller and falls through to build a new one.
        if (this.lensFacing == initialLens) {
          localCamera.startPreview();
          break setupCamera;
        }
        localCamera.destroy();
      }

      Camera2PreviewView camera2Preview = views.camera2Preview;
      // Any capture mode except None uses the Camera2 preview and a camera looked up by facing.
      // None instead asks the remote config provider for a camera on the CameraX PreviewView.
      if (captureMode != CaptureMode.None) {
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // Lens ordinals 0, 1 and 2 map to FRONT, BACK and EXTERNAL facing. Any other ordinal ends
        // render with no camera built.
        int lensOrdinal = initialLens.ordinal();
        CameraFacing facing;
        if (lensOrdinal != 0) {
          if (lensOrdinal != 1) {
            if (lensOrdinal != 2) {
              ErrorCheckers.unreachable();
              return;
            }
            facing = CameraFacing.EXTERNAL;
          } else {
            facing = CameraFacing.BACK;
          }
        } else {
          facing = CameraFacing.FRONT;
        }

        CameraDescriptor descriptor = CameraSupport.findCamera(applicationContext, facing);
        if (descriptor == null) {
          // No camera has that facing. The event is reported, and a FallbackCamera on the same
          // preview still gives the rest of render a controller.
          onEvent.invoke(new NoCameraEvent());
          localCamera = new FallbackCamera(camera2Preview, 21);
        } else {
          localCamera =
              viewConfig.cameraControllerFactory.create(
                  descriptor,
                  camera2Preview,
                  sharedState,
                  CaptureMode.valueOf(captureMode.toString()),
                  viewConfig.uuidGenerator);
        }
      } else {
        PreviewCameraFactory remoteConfigProvider = viewConfig.remoteConfigProvider;
        PreviewView previewView = views.previewView;
        ControllerCallback errorCallback = new ControllerCallback(this, false, viewConfig, 6);
        localCamera = remoteConfigProvider.create(this.lifecycleOwner, previewView, errorCallback);
      }

      // The new controller gets a lifecycle observer and an observer job, and its preview is
      // started. It is then stored with its lens, so the next render with the same lens takes the
      // reuse path.
      ContextExtensions.lifecycleHolder(context)
          .lifecycle
          .register(new CameraLifecycleObserver(this, localCamera));
      observeCamera(localCamera);
      localCamera.startPreview();
      this.camera = localCamera;
      this.lensFacing = initialLens;
    }

    // Flash is requested but the camera is not running. A status event with false is sent through
    // the stored callback.
    if (viewConfig.isFlashEnabled && !localCamera.isRunning()) {
      OneArgFunction eventCallback = this.eventCallback;
      if (eventCallback != null) {
        eventCallback.invoke(new CameraStatusEvent(false));
      }
    }

    localCamera.getPreviewView().setVisibility(0);
    // Limit is 0.45 with round corners and 0.35 without.
    faceRectAnalyzer.sizeRatioLimit = viewConfig.roundCorners ? 0.45 : 0.35;
    CameraPosition defaultCameraPosition = viewConfig.defaultCameraPosition;
    int positionCase;
    if (defaultCameraPosition == null) {
      positionCase = -1;
    } else {
      // A null position becomes -1 and so PoseTarget.None. Switch-map values 1, 2 and 3 give
      // Center, Left and Right, and any other value ends render.
      positionCase = EnumSwitchMaps.$SwitchMap$unnamed$CameraPosition[defaultCameraPosition.ordinal()];
    }

    PoseTarget pose;
    if (positionCase != -1) {
      if (positionCase != 1) {
        if (positionCase != 2) {
          if (positionCase != 3) {
            ErrorCheckers.unreachable();
            return;
          }
          pose = PoseTarget.Right;
        } else {
          pose = PoseTarget.Left;
        }
      } else {
        pose = PoseTarget.Center;
      }
    } else {
      pose = PoseTarget.None;
    }

    faceRectAnalyzer.getClass();
    faceRectAnalyzer.pose = pose;
    if (!this.brightnessApplied) {
      updateScreenBrightness(viewConfig.highBrightness);
    }

    // Holds the capture click action. Only the capture-ready and manual-capture states fill it,
    // and while it is empty captureEnabled stays false, which disables the capture button.
    ErrorHolder onCaptureClicked = new ErrorHolder();
    boolean isStarting = faceState instanceof InitializingState;
    CoroutineScopeHandle coroutineScope = this.coroutineScope;
    boolean hideControls;
    boolean showProgress;
    boolean captureAllowed;
    boolean controlsEnabled;
    // Each state sets four flags. hideControls makes the flash and capture buttons invisible and
    // suppresses the lens switch. showProgress drives the progress view. controlsEnabled enables
    // the switch and flash buttons, and together with captureAllowed and the click action it
    // decides whether capture is enabled.
    if (isStarting) {
      CoroutineLauncher.launch(
          coroutineScope,
          Dispatchers2.background,
          null,
          new CaptureTask(localCamera, this, faceState, viewConfig, null),
          2);
      hideControls = true;
      showProgress = false;
      captureAllowed = true;
      controlsEnabled = true;
    } else if (faceState instanceof AnalyzingState) {
      // An earlier analysis job is cancelled before the next one is launched on the IO dispatcher.
      JobHandle analysisJob = this.analysisJob;
      if (analysisJob != null) {
        analysisJob.cancel(null);
      }
      BackgroundDispatcher backgroundDispatcher = Dispatchers2.background;
      this.analysisJob =
          CoroutineLauncher.launch(
              coroutineScope,
              DispatcherProvider.io,
              null,
              new AnalysisTask(faceState, localCamera, this, null),
              2);
      hideControls = true;
      showProgress = false;
      captureAllowed = true;
      controlsEnabled = true;
    } else if (faceState instanceof PromptState) {
      PromptState promptState = (PromptState) faceState;
      NoArgFunction onShown = promptState.onShown;
      // Step ordinals 0 through 4 each invoke onShown once. A larger ordinal ends render before
      // any view is updated.
      int stepOrdinal = promptState.step.ordinal();
      if (stepOrdinal != 0) {
        if (stepOrdinal == 1) {
          onShown.invoke();
        } else if (stepOrdinal == 2) {
          onShown.invoke();
        } else if (stepOrdinal == 3) {
          onShown.invoke();
        } else {
          if (stepOrdinal != 4) {
            ErrorCheckers.unreachable();
            return;
          }
          onShown.invoke();
        }
      } else {
        onShown.invoke();
      }
      hideControls = false;
      showProgress = false;
      captureAllowed = true;
      controlsEnabled = true;
    } else if (faceState instanceof CountdownState) {
      int count = ((CountdownState) faceState).count;
      TextView countdown = views.countdown;
      // The tag holds the number last shown, so re-rendering the same count leaves the running
      // fade alone. A new count appears at 0.8 alpha, waits 700 ms, fades to 0 over 200 ms, and
      // then runs HideViewAction.
      if (!Objects2.equal(countdown.getTag(), count)) {
        countdown.setVisibility(0);
        countdown.setAlpha(0.8F);
        ViewPropertyAnimator countdownAnimator = countdown.animate();
        countdownAnimator.setStartDelay(700L);
        countdownAnimator.setDuration(200L).alpha(0.0F).withEndAction(new HideViewAction(countdown, 0));
        countdown.setText(String.valueOf(count));
        countdown.setTag(Integer.valueOf(count));
      }
      hideControls = false;
      showProgress = false;
      captureAllowed = false;
      controlsEnabled = true;
    } else if (faceState instanceof CapturedState) {
      CapturedState capturedState = (CapturedState) faceState;
      // An animated capture triggers haptic feedback, sets the overlay intensity to 1 and marks
      // captureInProgress. Later in render, that flag blanks the caption and instructions and
      // stops the intensity from being overwritten. Without animation, onFinished runs at once.
      if (capturedState.animate) {
        DelegateInvoker onAnimationEnd = new DelegateInvoker(faceState, 0);
        View rootView = views.root;
        rootView.setHapticFeedbackEnabled(true);
        rootView.performHapticFeedback(16, 2);
        views.overlayView.setIntensity(1.0F);
        binding.captureInProgress = true;
        View captureFlash = views.captureFlash;
        DispatchingInvoker flashStart = new DispatchingInvoker(views, 24);
        IntUtils.animateView(
            captureFlash,
            flashStart,
            new OperationLambda(binding, captionText, instructions, onAnimationEnd, 0));
        IntUtils.animateView(
            views.hintText, new WearableExtenderFactory(19), new WearableExtenderFactory(19));
      } else {
        capturedState.onFinished.invoke();
      }
      hideControls = false;
      showProgress = false;
      captureAllowed = true;
      controlsEnabled = false;
    } else if (faceState instanceof CaptureReadyState) {
      // Manual capture action for this state. With autoCapture, capture is launched at once on the
      // main dispatcher and captureAllowed is false, so the button stays disabled.
      onCaptureClicked.value = new OperationLambda(this, viewConfig, localCamera, faceState, 1);
      if (((CaptureReadyState) faceState).autoCapture) {
        BackgroundDispatcher backgroundDispatcher = Dispatchers2.background;
        MainDispatcher mainDispatcher = MainDispatchers.main;
        CaptureTask captureTask = new CaptureTask(this, viewConfig, localCamera, faceState, null);
        CoroutineLauncher.launch(coroutineScope, mainDispatcher, null, captureTask, 2);
        captureAllowed = false;
      } else {
        captureAllowed = true;
      }
      hideControls = false;
      showProgress = false;
      controlsEnabled = true;
    } else if (faceState instanceof ManualCaptureState) {
      onCaptureClicked.value = new DelegateInvoker(faceState, 1);
      hideControls = false;
      showProgress = false;
      captureAllowed = true;
      controlsEnabled = true;
    } else if (faceState instanceof WaitingState) {
      hideControls = false;
      showProgress = false;
      captureAllowed = false;
      controlsEnabled = true;
    } else {
      // RecordingState is the last accepted state; any other state ends render here. Recording
      // cancels analysis, and when stopVideo is set it launches the video stopper on the main
      // dispatcher.
      if (!(faceState instanceof RecordingState)) {
        ErrorCheckers.unreachable();
        return;
      }
      JobHandle analysisJob = this.analysisJob;
      if (analysisJob != null) {
        analysisJob.cancel(null);
      }
      if (((RecordingState) faceState).stopVideo) {
        BackgroundDispatcher backgroundDispatcher = Dispatchers2.background;
        MainDispatcher mainDispatcher = MainDispatchers.main;
        SelfieVideoStopper videoStopper =
            new SelfieVideoStopper(localCamera, this, faceState, viewConfig, null);
        CoroutineLauncher.launch(coroutineScope, mainDispatcher, null, videoStopper, 2);
      }
      hideControls = true;
      showProgress = true;
      captureAllowed = true;
      controlsEnabled = true;
    }

    // True for the User lens. It also swaps the Left and Right overlay targets chosen below.
    boolean mirrored = initialLens == PoseTransition.User;
    List lensOrder = this.lensOrder;
    boolean showLensSwitch;
    // The switch needs visible controls, at least two distinct lenses and the config flag.
    if (!hideControls && (lensOrder.size() >= 2 && viewConfig.withLensSwitch)) {
      showLensSwitch = true;
    } else {
      showLensSwitch = false;
    }

    // Next lens cycles through lensOrder. With lenses [A, B] and the current lens B at index 1, (1
    // + 1) % 2 = 0 picks A. A lens missing from the list gives indexOf -1 and so index 0.
    int nextLensIndex =
        lensOrder.isEmpty() ? 0 : (lensOrder.indexOf(initialLens) + 1) % lensOrder.size();
    String switchDescription;
    if (showLensSwitch) {
      // Ordinals 0 and 1 produce the labelled description with the front or back label, ordinal 2
      // the unlabelled one, and anything else ends render.
      int nextOrdinal = ((PoseTransition) lensOrder.get(nextLensIndex)).ordinal();
      if (nextOrdinal != 0) {
        if (nextOrdinal != 1) {
          if (nextOrdinal != 2) {
            ErrorCheckers.unreachable();
            return;
          }
          switchDescription = context.getString(R.string.pi2_switch_to_next_camera_without_label);
        } else {
          Object[] formatArgs = new Object[1];
          formatArgs[0] = context.getString(R.string.pi2_camera_label_back);
          switchDescription =
              context.getString(R.string.pi2_switch_to_next_camera_with_label, formatArgs);
        }
      } else {
        Object[] formatArgs = new Object[1];
        formatArgs[0] = context.getString(R.string.pi2_camera_label_front);
        switchDescription =
            context.getString(R.string.pi2_switch_to_next_camera_with_label, formatArgs);
      }
    } else {
      switchDescription = null;
    }

    String headerText = viewConfig.headerText;
    String flashOnInstructions = viewConfig.flashOnInstructions;
    String footerInstructions = viewConfig.footerInstructions;
    String flashInstructions = viewConfig.flashInstructions;
    boolean autoCapture = viewConfig.autoCapture;
    boolean withFlash = viewConfig.withFlash;
    boolean isAnalyzing = faceState instanceof AnalyzingState;
    // Analyzing and initializing both keep the loading overlay fully shown.
    boolean keepOverlay = isAnalyzing || isStarting;
    boolean captureEnabled;
    // Capture is enabled only when both flags are true and a click action exists.
    if (controlsEnabled && captureAllowed && onCaptureClicked.value != null) {
      captureEnabled = true;
    } else {
      captureEnabled = false;
    }

    NavigationState navigationState = viewConfig.navigationState;
    // Phases 0 and 1 target None and Center, and phase 4 targets Finalizing. Phase 2 targets Right
    // and phase 3 targets Left, and mirroring swaps the two. For example, phase 2 with the User
    // lens targets Left.
    int phase = faceState.overlayPhase().ordinal();
    OverlayState targetState;
    if (phase != 0) {
      if (phase != 1) {
        OverlayState leftState = OverlayState.Left;
        targetState = OverlayState.Right;
        if (phase != 2) {
          if (phase != 3) {
            if (phase != 4) {
              ErrorCheckers.unreachable();
              return;
            }
            targetState = OverlayState.Finalizing;
          } else if (!mirrored) {
            targetState = leftState;
          }
        } else if (mirrored) {
          targetState = leftState;
        }
      } else {
        targetState = OverlayState.Center;
      }
    } else {
      targetState = OverlayState.None;
    }

    float backgroundBrightnessRatio = viewConfig.backgroundBrightnessRatio;
    SelfieBrightnessInfo cameraStreamBrightnessInfo = viewConfig.cameraStreamBrightnessInfo;
    String speechRecognitionErrorMessage = viewConfig.speechRecognitionErrorMessage;
    SwitchCameraAction switchLensAction = new SwitchCameraAction(this, viewConfig, nextLensIndex, 0);
    PairedLambda toggleFlashAction = new PairedLambda(viewConfig, 13, this);
    NavigationAction backAction = new NavigationAction(viewConfig, 0);
    NavigationAction cancelAction = new NavigationAction(viewConfig, 1);
    PairedLambda captureAction = new PairedLambda(this, 11, onCaptureClicked);
    navigationState.getClass();
    TextView title = views.title;
    View autoCaptureIndicator = views.autoCaptureIndicator;
    TextView errorText = views.errorText;
    ImageView captureButton = views.captureButton;
    View loadingOverlay = views.loadingOverlay;
    View root = views.root;
    SelfieOverlayView overlayView = views.overlayView;
    ImageView switchCameraButton = views.switchCameraButton;
    TextView hintText = views.hintText;
    ImageView flashButton = views.flashButton;
    // Visibility 0 shows the view, 4 hides it but keeps its space, and 8 removes it from layout. A
    // blank header text removes the title.
    if (headerText != null && !StringHelpers.isBlank(headerText)) {
      title.setText(headerText);
      title.setVisibility(0);
    } else {
      title.setVisibility(8);
    }

    TextView autoCaptureHint = views.autoCaptureHint;
    if (flashOnInstructions != null && !StringHelpers.isBlank(flashOnInstructions)) {
      autoCaptureHint.setText(flashOnInstructions);
      autoCaptureHint.setVisibility(0);
    } else {
      autoCaptureHint.setVisibility(4);
    }

    binding.footer.update(footerInstructions);
    // During an animated capture, caption and instructions are cleared instead of refreshed.
    if (binding.captureInProgress) {
      binding.showCaption(null);
      binding.showInstructions(null);
    } else {
      binding.showCaption(captionText);
      binding.showInstructions(instructions);
    }

    if (autoCapture) {
      autoCaptureHint.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.pi2_ic_camera_autocapture_on, 0, 0, 0);
      autoCaptureIndicator.setVisibility(0);
    } else {
      autoCaptureHint.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.pi2_ic_camera_autocapture_off, 0, 0, 0);
      autoCaptureIndicator.setVisibility(8);
    }

    if (flashInstructions != null && !StringHelpers.isBlank(flashInstructions)) {
      // The 16 dp drawable padding applies only when there is hint text; otherwise it is 0.
      hintText.setCompoundDrawablePadding((int) Dimensions.dpToPx(16.0));
      hintText.setText(flashInstructions);
    } else {
      hintText.setCompoundDrawablePadding(0);
      hintText.setText(null);
    }

    // The flash icon is redrawn only when withFlash changed or no description has been set yet, as
    // on the first render. The description names the action a tap performs, so flash on reads as
    // "turn off".
    if (binding.flashOn != withFlash || flashButton.getContentDescription() == null) {
      binding.flashOn = withFlash;
      if (withFlash) {
        flashButton.setImageResource(R.drawable.pi2_ic_zap_outline);
        flashButton.setContentDescription(
            root.getContext().getString(R.string.pi2_selfie_turn_off_flash));
      } else {
        flashButton.setImageResource(R.drawable.pi2_ic_zap_crossed);
        flashButton.setContentDescription(
            root.getContext().getString(R.string.pi2_selfie_turn_on_flash));
      }
    }

    // Without a computed description, the button keeps the one it already had.
    if (switchDescription != null) {
      switchCameraButton.setContentDescription(switchDescription);
    }

    switchCameraButton.setOnClickListener(new ClickListenerAdapter(switchLensAction, 7));
    flashButton.setOnClickListener(new ClickListenerAdapter(toggleFlashAction, 8));
    overlayView.setIsPreviewMirrored(mirrored);
    overlayView.setCameraStreamBrightnessInfo(cameraStreamBrightnessInfo);
    // Skipped during capture, so the full intensity set by the capture animation is not undone.
    if (!binding.captureInProgress) {
      overlayView.setIntensity(backgroundBrightnessRatio);
    }

    // Animate the overlay only when the target differs from the running or settled state.
    OverlayTransition pendingTransition = overlayView.pendingTransition;
    if ((pendingTransition == null || pendingTransition.target != targetState)
        && (pendingTransition != null || overlayView.currentState != targetState)) {
      ValueAnimator runningAnimator = overlayView.transitionAnimator;
      if (runningAnimator != null) {
        runningAnimator.cancel();
        runningAnimator.removeAllUpdateListeners();
      }
      OverlayState currentState = overlayView.currentState;
      // The transition starts from the paints' current alphas, scaled from 0–255 to 0–1. The new
      // animation therefore begins from the values already on screen, even when a running one was
      // just cancelled.
      overlayView.pendingTransition =
          new OverlayTransition(
              currentState,
              targetState,
              overlayView.outlinePaint.getAlpha() / 255.0F,
              overlayView.centerGuidePaint.getAlpha() / 255.0F,
              overlayView.leftGuidePaint.getAlpha() / 255.0F,
              overlayView.rightGuidePaint.getAlpha() / 255.0F,
              overlayView.progressPaint.getAlpha() / 255.0F,
              overlayView.finalizingPaint.getAlpha() / 255.0F);
      // A 400 ms linear run from 0 to 1. The overlay's update listener applies each fraction.
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.setInterpolator(new LinearInterpolator());
      animator.setStartDelay(0L);
      animator.setRepeatCount(0);
      animator.setDuration(400L);
      animator.addUpdateListener(new OverlayUpdateListener(overlayView, 1));
      animator.addListener(new SelfieOverlayAnimListener(overlayView, 1));
      animator.start();
      overlayView.transitionAnimator = animator;
    }

    View processingIndicator = views.processingIndicator;
    if (isAnalyzing) {
      processingIndicator.setVisibility(0);
    } else {
      processingIndicator.setVisibility(8);
    }

    Pi2NavigationBar navigationBar = views.navigationBar;
    root.getClass();
    NavigationBarUtilsKt.bind(
        navigationState, backAction, cancelAction, new WearableExtenderFactory(19), navigationBar, root);
    // The overlay fades out only once: overlayHidden blocks repeat fades on later renders, until a
    // keep state forces it opaque again.
    if (keepOverlay) {
      loadingOverlay.setVisibility(0);
      loadingOverlay.setAlpha(1.0F);
    } else if (!binding.overlayHidden) {
      binding.overlayHidden = true;
      loadingOverlay.animate().alpha(0.0F).withEndAction(new ViewEndAction(binding, 4, views));
    }

    View progress = views.progress;
    if (showProgress) {
      // The showing and hiding flags prevent repeated renders from restarting the same fade. Each
      // direction clears the other's flag, so a reversal mid-fade is still applied.
      if (progress.getVisibility() != 0 && !binding.progressShowing) {
        binding.progressShowing = true;
        binding.progressHiding = false;
        progress.setVisibility(0);
        progress.setAlpha(0.0F);
        progress.animate().cancel();
        progress.animate().alpha(1.0F).withEndAction(new ProgressShownAction(binding, 4));
      }
    } else if (progress.getVisibility() != 8 && !binding.progressHiding) {
      binding.progressShowing = false;
      binding.progressHiding = true;
      progress.animate().cancel();
      progress.animate().alpha(0.0F).withEndAction(new ViewEndAction(binding, 5, progress));
    }

    if (showLensSwitch) {
      switchCameraButton.setVisibility(0);
    } else {
      switchCameraButton.setVisibility(4);
    }

    if (!hideControls) {
      flashButton.setVisibility(0);
    } else {
      flashButton.setVisibility(4);
    }

    if (!hideControls) {
      captureButton.setVisibility(0);
    } else {
      captureButton.setVisibility(4);
    }

    // Switch and flash follow controlsEnabled, while capture uses the stricter captureEnabled.
    switchCameraButton.setEnabled(controlsEnabled);
    flashButton.setEnabled(controlsEnabled);
    captureButton.setEnabled(captureEnabled);
    captureButton.setOnClickListener(new CaptureClickListener(views, 0, captureAction));
    // The speech-recognition error shows only when it is non-blank; otherwise the text is removed
    // from layout.
    if (speechRecognitionErrorMessage != null && !StringHelpers.isBlank(speechRecognitionErrorMessage)) {
      errorText.setText(speechRecognitionErrorMessage);
      errorText.setVisibility(0);
    } else {
      errorText.setVisibility(8);
    }

    // Runs last, after every view update, for the preview of the camera chosen in this render.
    ViewCallbacks.runWhenLaidOut(localCamera.getPreviewView(), new PairedLambda(this, 12, localCamera));
  }
}
