/*
 * Builds the camera screen for capturing a government ID. The constructor inflates the camera
 * layout, resolves each required child view in a fixed order and wraps them in a
 * GovernmentIdCameraBinding; the first missing view stops it through Failures.throwNullPointer
 * with a message naming that view's ID. It then picks a camera controller from the capture mode: a
 * CameraX controller tied to the lifecycle owner for most modes, and a Camera2 controller on the
 * back camera for Upload and Stream. animateEntrance and fadeTo then act on views built that way.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;
import com.jalrador.sdk2.inquiry.governmentid.captureTips.StaticCaptureTipsView;
import com.jalrador.sdk2.inquiry.governmentid.view.ScanningView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.SpotlightView;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import java.util.Objects;

public final class GovernmentIdCaptureScreen implements ScreenView {
    public View contentView;
    /**
     * Set once in the constructor, only after every lookup succeeded; getRoot and animateEntrance
     * read their views from it.
     */
    public final GovernmentIdCameraBinding bindings;
    /**
     * Holds a CameraX controller, a Camera2 controller or a PreviewFallback; the constructor
     * assigns one of these on every successful path.
     */
    public final CameraController cameraController;
    /**
     * Starts at TransitionState.INITIAL whichever camera path the constructor takes.
     */
    public TransitionState captureState;
    public View overlayView;
    public final GovernmentIdController controller;
    /**
     * Wraps the same FrameLayout that bindings.root holds.
     */
    public final RootViewHolder rootWrapper;
    public Integer lastErrorId;
    public CameraState cameraState;
    public int lastViewId;

    /**
     * dependencies.captureMode decides the camera path. analyzer reaches the CameraX setup
     * callback or the Camera2 factory but not the no-camera fallback, and lifecycleOwner is used
     * only on the CameraX path.
     */
    public GovernmentIdCaptureScreen(
            FrameAnalyzer analyzer, EnhancedLifecycleOwner lifecycleOwner, GovernmentIdController controller,
            CameraScreenDependencies dependencies, Context context, ViewGroup parent) {
        this.controller = controller;
        this.captureState = TransitionState.INITIAL;
        // Uses the parent's context when a parent is given and returns one; otherwise the context
        // argument seeds the inflater.
        Context inflaterContext = parent != null ? parent.getContext() : null;
        if (inflaterContext == null) {
            inflaterContext = context;
        }
        // Cloning the inflater into context makes the inflated views use that context's theme and
        // resources, even when the inflater came from the parent.
        LayoutInflater cloneInContext = LayoutInflater.from(inflaterContext).cloneInContext(context);
        // Inflated with no parent and not attached, so the caller must place the root, which it
        // can reach through getRoot.
        View inflate = cloneInContext.inflate(R.layout.pi2_governmentid_camera, null, false);
        // i always holds the ID of the lookup in progress and is reassigned just before each
        // findView, so the failure at the end can name the view that came back null. For example,
        // if capture_tips is absent, i equals R.id.capture_tips when the chain stops, and that
        // resource's name goes into the message.
        int i = R.id.bottom_spacer;
        // Each lookup runs only if the previous one succeeded; the first null skips the remaining
        // lookups and falls through to the failure after the nested blocks.
        Space bottomSpacer = (Space) ViewFinder.findView(inflate, R.id.bottom_spacer);
        if (bottomSpacer != null) {
            i = R.id.camera2_preview;
            // The casts are plain Java casts: a view with the right ID but another class throws
            // ClassCastException rather than reaching the missing-view message.
            Camera2PreviewView camera2Preview = (Camera2PreviewView) ViewFinder.findView(inflate, R.id.camera2_preview);
            if (camera2Preview != null) {
                i = R.id.camera_initializing_progress_bar;
                ProgressBar cameraInitializingProgressBar = (ProgressBar) ViewFinder.findView(inflate, R.id.camera_initializing_progress_bar);
                if (cameraInitializingProgressBar != null) {
                    i = R.id.camera_view;
                    ConstraintLayout cameraView = (ConstraintLayout) ViewFinder.findView(inflate, R.id.camera_view);
                    if (cameraView != null) {
                        i = R.id.capture_button;
                        Button captureButton = (Button) ViewFinder.findView(inflate, R.id.capture_button);
                        if (captureButton != null) {
                            i = R.id.capture_button_spacer;
                            Space captureButtonSpacer = (Space) ViewFinder.findView(inflate, R.id.capture_button_spacer);
                            if (captureButtonSpacer != null) {
                                i = R.id.capture_tips;
                                TextView captureTips = (TextView) ViewFinder.findView(inflate, R.id.capture_tips);
                                if (captureTips != null) {
                                    i = R.id.disclaimer;
                                    TextView disclaimer = (TextView) ViewFinder.findView(inflate, R.id.disclaimer);
                                    if (disclaimer != null) {
                                        i = R.id.disclaimer_layout;
                                        LinearLayout disclaimerLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.disclaimer_layout);
                                        if (disclaimerLayout != null) {
                                            i = R.id.flashlight_toggle;
                                            ToggleButton flashlightToggle = (ToggleButton) ViewFinder.findView(inflate, R.id.flashlight_toggle);
                                            if (flashlightToggle != null) {
                                                i = R.id.hint;
                                                TextView hint = (TextView) ViewFinder.findView(inflate, R.id.hint);
                                                if (hint != null) {
                                                    i = R.id.inner_content_view;
                                                    FrameLayout innerContentView = (FrameLayout) ViewFinder.findView(inflate, R.id.inner_content_view);
                                                    if (innerContentView != null) {
                                                        i = R.id.navigation_bar;
                                                        Pi2NavigationBar navigationBar = (Pi2NavigationBar) ViewFinder.findView(inflate, R.id.navigation_bar);
                                                        if (navigationBar != null) {
                                                            i = R.id.overlay;
                                                            // The overlay is looked up as a plain View, so any
                                                            // view class under this ID passes; animateEntrance
                                                            // later scales and moves it.
                                                            View overlay = ViewFinder.findView(inflate, R.id.overlay);
                                                            if (overlay != null) {
                                                                i = R.id.overlay_guide;
                                                                ImageView overlayGuide = (ImageView) ViewFinder.findView(inflate, R.id.overlay_guide);
                                                                if (overlayGuide != null) {
                                                                    i = R.id.overlay_hint;
                                                                    ConstraintLayout overlayHint = (ConstraintLayout) ViewFinder.findView(inflate, R.id.overlay_hint);
                                                                    if (overlayHint != null) {
                                                                        i = R.id.overlay_icon;
                                                                        ThemeableLottieAnimationView overlayIcon = (ThemeableLottieAnimationView) ViewFinder.findView(inflate, R.id.overlay_icon);
                                                                        if (overlayIcon != null) {
                                                                            i = R.id.overlay_icon_container;
                                                                            ConstraintLayout overlayIconContainer = (ConstraintLayout) ViewFinder.findView(inflate, R.id.overlay_icon_container);
                                                                            if (overlayIconContainer != null) {
                                                                                i = R.id.overlay_text;
                                                                                TextView overlayText = (TextView) ViewFinder.findView(inflate, R.id.overlay_text);
                                                                                if (overlayText != null) {
                                                                                    i = R.id.preview_bottom;
                                                                                    Barrier previewBottom = (Barrier) ViewFinder.findView(inflate, R.id.preview_bottom);
                                                                                    if (previewBottom != null) {
                                                                                        i = R.id.preview_container;
                                                                                        FrameLayout previewContainer = (FrameLayout) ViewFinder.findView(inflate, R.id.preview_container);
                                                                                        if (previewContainer != null) {
                                                                                            i = R.id.preview_dim;
                                                                                            View previewDim = ViewFinder.findView(inflate, R.id.preview_dim);
                                                                                            if (previewDim != null) {
                                                                                                i = R.id.preview_top;
                                                                                                Barrier previewTop = (Barrier) ViewFinder.findView(inflate, R.id.preview_top);
                                                                                                if (previewTop != null) {
                                                                                                    i = R.id.preview_view;
                                                                                                    // previewView is the CameraX target and
                                                                                                    // camera2Preview the Camera2 target. Both must exist
                                                                                                    // whatever the capture mode, because all lookups run
                                                                                                    // before the mode is read.
                                                                                                    PreviewView previewView = (PreviewView) ViewFinder.findView(inflate, R.id.preview_view);
                                                                                                    if (previewView != null) {
                                                                                                        i = R.id.progress_bar;
                                                                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(inflate, R.id.progress_bar);
                                                                                                        if (progressBar != null) {
                                                                                                            i = R.id.scanning_animation;
                                                                                                            LottieAnimationView scanningAnimation = (LottieAnimationView) ViewFinder.findView(inflate, R.id.scanning_animation);
                                                                                                            if (scanningAnimation != null) {
                                                                                                                i = R.id.scanning_view;
                                                                                                                ScanningView scanningView = (ScanningView) ViewFinder.findView(inflate, R.id.scanning_view);
                                                                                                                if (scanningView != null) {
                                                                                                                    i = R.id.spotlight_view;
                                                                                                                    SpotlightView spotlightView = (SpotlightView) ViewFinder.findView(inflate, R.id.spotlight_view);
                                                                                                                    if (spotlightView != null) {
                                                                                                                        i = R.id.static_capture_tips;
                                                                                                                        StaticCaptureTipsView staticCaptureTips = (StaticCaptureTipsView) ViewFinder.findView(inflate, R.id.static_capture_tips);
                                                                                                                        if (staticCaptureTips != null) {
                                                                                                                            i = R.id.title;
                                                                                                                            TextView title = (TextView) ViewFinder.findView(inflate, R.id.title);
                                                                                                                            if (title != null) {
                                                                                                                                i = R.id.top_spacer;
                                                                                                                                Space topSpacer = (Space) ViewFinder.findView(inflate, R.id.top_spacer);
                                                                                                                                if (topSpacer != null) {
                                                                                                                                    i = R.id.watermark;
                                                                                                                                    TextView watermark = (TextView) ViewFinder.findView(inflate, R.id.watermark);
                                                                                                                                    if (watermark != null) {
                                                                                                                                        // Reached only after all lookups succeeded. The
                                                                                                                                        // inflated root must itself be a FrameLayout, since
                                                                                                                                        // it is cast here and becomes the binding's root.
                                                                                                                                        FrameLayout root = (FrameLayout) inflate;
                                                                                                                                        // The binding gathers the root and the looked-up
                                                                                                                                        // views into one holder that the later methods read
                                                                                                                                        // from.
                                                                                                                                        GovernmentIdCameraBinding binding = new GovernmentIdCameraBinding(root, camera2Preview, cameraInitializingProgressBar, cameraView, captureButton, captureTips, disclaimer, disclaimerLayout, flashlightToggle, hint, innerContentView, navigationBar, overlay, overlayGuide, overlayHint, overlayIcon, overlayIconContainer, overlayText, previewContainer, previewDim, previewView, progressBar, scanningAnimation, scanningView, spotlightView, staticCaptureTips, title, watermark);
                                                                                                                                        this.bindings = binding;
                                                                                                                                        // The capture mode is read only after the binding
                                                                                                                                        // exists, so a layout problem is reported before any
                                                                                                                                        // camera is touched.
                                                                                                                                        CaptureMode captureMode = dependencies.captureMode;
                                                                                                                                        CameraController customCameraController;
                                                                                                                                        // Every mode other than Upload and Stream, including
                                                                                                                                        // a null captureMode, takes the CameraX path with
                                                                                                                                        // previewView as the preview surface.
                                                                                                                                        if (captureMode != CaptureMode.Upload && captureMode != CaptureMode.Stream) {
                                                                                                                                            // The setup callback receives the dependencies,
                                                                                                                                            // lifecycle owner, preview view and analyzer, so on
                                                                                                                                            // this path the analyzer is wired through it.
                                                                                                                                            customCameraController = dependencies.cameraXControllerFactory.create(lifecycleOwner, previewView, new CameraSetupCallback(dependencies, lifecycleOwner, previewView, analyzer, 2));
                                                                                                                                        } else {
                                                                                                                                            // Upload and Stream look up the back camera with the
                                                                                                                                            // application context rather than the passed
                                                                                                                                            // context.
                                                                                                                                            Context applicationContext = context.getApplicationContext();
                                                                                                                                            CameraDescriptor backCamera = CameraSupport.findCamera(applicationContext, CameraFacing.BACK);
                                                                                                                                            // With no back camera, the error callback first
                                                                                                                                            // receives a NoCameraError. A PreviewFallback over
                                                                                                                                            // camera2Preview is then installed, so
                                                                                                                                            // cameraController is still set when construction
                                                                                                                                            // finishes.
                                                                                                                                            if (backCamera == null) {
                                                                                                                                                dependencies.onCameraError.invoke(new NoCameraError());
                                                                                                                                                customCameraController = new PreviewFallback(camera2Preview, 21);
                                                                                                                                            } else {
                                                                                                                                                // The Camera2 factory gets the chosen back camera,
                                                                                                                                                // the preview, the shared analyzer, the capture mode
                                                                                                                                                // and camera2Config.
                                                                                                                                                customCameraController = dependencies.camera2ControllerFactory.create(backCamera, camera2Preview, analyzer, captureMode, dependencies.camera2Config);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        this.cameraController = customCameraController;
                                                                                                                                        // root is the inflate result cast above;
                                                                                                                                        // requireNonNull would throw if it were null.
                                                                                                                                        this.rootWrapper = new RootViewHolder(Objects.requireNonNull(root));
                                                                                                                                        // Returning here keeps the success path away from
                                                                                                                                        // the failure code after the nested blocks.
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into the full
        // resource name of the missing ID, so the message identifies the layout entry to add.
        Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // throwNullPointer always throws; this only ends the constructor for the compiler
        throw null;
    }

    /**
     * Returns the inflated layout root from the binding, the same view that rootWrapper wraps.
     */
    public final FrameLayout getRoot() {
        return this.bindings.root;
    }

    /**
     * Starts three 200 ms animations together. The overlay returns to full vertical scale and zero
     * vertical offset, the guide to zero offset, and the progress bar to full vertical scale and
     * zero offset. Only the overlay's animation carries an end action, which receives the binding
     * and this screen.
     */
    public final void animateEntrance() {
        GovernmentIdCameraBinding binding = this.bindings;
        binding.overlay.animate().scaleY(1.0f).translationY(0.0f).setDuration(200).withEndAction(new BindingAction(binding, 3, this)).start();
        binding.overlayGuide.animate().translationY(0.0f).setDuration(200).start();
        binding.progressBar.animate().scaleY(1.0f).translationY(0.0f).setDuration(200).start();
    }

    // Fades the view to the given alpha; a view already at zero alpha is made invisible.
    public static void fadeTo(View view, float f) {
        // Animates only when the current alpha differs from f. For example, a visible view at
        // alpha 1 with f 0.3 fades to 0.3, and the AlphaEndAction that runs when the animation
        // ends receives the view and f.
        if (view.getAlpha() != f) {
            // Visibility 0 is View.VISIBLE. A view that is INVISIBLE or GONE and is asked for an f
            // at or below zero is left untouched, with no animation.
            if (view.getVisibility() != 0) {
                if (f <= 0.0f) {
                    return;
                }
                // A hidden view is first made visible at alpha 0 so it fades in from transparent.
                // With f 0.5 it goes from 0 to 0.5 instead of flashing at its old alpha.
                view.setVisibility(0);
                view.setAlpha(0.0f);
            }
            // No start() call is made, because a ViewPropertyAnimator begins on its own at the
            // next animation frame.
            view.animate().alpha(f).withEndAction(new AlphaEndAction(view, f));
        } else if (f <= 0.0f) {
            view.setVisibility(4);
        }
    }
}
