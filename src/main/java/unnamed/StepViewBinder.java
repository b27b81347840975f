/*
 * Binds one of four government-ID step screens, chosen by kind: 0 the choose-capture-method
 * screen, 1 the capture-failed screen, 2 an action prompt, and any other value the review-upload
 * screen. first and second are fixed at construction and hold that screen's binding plus its
 * original screen or handler, in an order that differs per kind. The value passed to bind is the
 * latest rendering. Each case sets texts and click listeners, wires the navigation bar, then
 * applies step styles. A view is touched only when its style value is non-null, so an unset style
 * leaves the view as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.network.dto.government_id.CaptureOptionNativeMobile;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonCancelComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonSubmitComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;
import com.jalrador.sdk2.inquiry.shared.ui.PersonaMaterialButton;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import java.io.File;
import java.util.List;

public final class StepViewBinder implements ViewBinder {
    /**
     * Selects the branch in bind; every value other than 0, 1 and 2 takes the review-upload
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public StepViewBinder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // ViewBinder
    public final void bind(Object value, ViewState2 viewState2) {
        int i = this.kind;
        EmptyMarker marker = EmptyMarker.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                ChooseCaptureMethodBinding binding = (ChooseCaptureMethodBinding) firstValue;
                ChooseCaptureMethodScreen screen = (ChooseCaptureMethodScreen) secondValue;
                ChooseCaptureMethodScreen rendering = (ChooseCaptureMethodScreen) value;
                // The getClass() call is a null check, so bind throws NullPointerException at once
                // when no view state is given.
                viewState2.getClass();
                TextView textView = binding.titleText;
                TextView textView2 = binding.bodyText;
                PersonaMaterialButton personaMaterialButton = binding.cameraButton;
                PersonaMaterialButton personaMaterialButton2 = binding.uploadButton;
                Pi2NavigationBar pi2NavigationBar = binding.navigationBar;
                View view = binding.imageViewContainer;
                View view2 = binding.rootLayout;
                ThemeableLottieAnimationView themeableLottieAnimationView = binding.idImage;
                Context context = view2.getContext();
                // Title and prompt come from the new rendering, while capture options, camera
                // label, image and styles come from the screen fixed at construction.
                textView.setText(rendering.title);
                textView2.setText(rendering.prompt);
                List list = screen.captureOptions;
                String str = screen.cameraButtonText;
                // Each button is configured only when its capture option is listed; an unlisted
                // option leaves that button's text, icon, listener and visibility untouched.
                if (list.contains(CaptureOptionNativeMobile.MOBILE_CAMERA)) {
                    // A non-blank label replaces the icon; a null or blank label clears the text
                    // and shows the camera icon instead.
                    if (!StringsUtil.isNullOrBlank(str)) {
                        personaMaterialButton.setText(str);
                        personaMaterialButton.setIcon(null);
                    } else {
                        personaMaterialButton.setText(null);
                        personaMaterialButton.setIcon(DrawableResolver.getDrawable(context, R.drawable.pi2_governmentid_cameraicon));
                    }
                    personaMaterialButton.setOnClickListener(new ViewClickHandler(rendering, 0));
                }
                if (list.contains(CaptureOptionNativeMobile.UPLOAD)) {
                    personaMaterialButton2.setText(rendering.uploadButtonText);
                    personaMaterialButton2.setOnClickListener(new ViewClickHandler(rendering, 1));
                }
                // Navigation callbacks 0 and 1 and the overlay state and callback all come from
                // the rendering.
                NavigationBarUtilsKt.applyNavigationStateDefault(rendering.navigationState, new ChooseCaptureNavigationCallback(rendering, 0), new ChooseCaptureNavigationCallback(rendering, 1), pi2NavigationBar, view2);
                ViewOverlays.apply(view2, rendering.overlayState, rendering.overlayCallback, null, 2, 0);
                RemoteImage remoteImage = screen.remoteImage;
                if (remoteImage != null) {
                    // The load is stored on the screen, so it starts at most once per screen
                    // object even when bind runs again; the local image is hidden only when that
                    // load starts.
                    if (screen.remoteImageLoad == null) {
                        screen.remoteImageLoad = RemoteImages.load(remoteImage, binding.remoteImageView, false);
                        binding.localImage.setVisibility(8);
                    }
                } else {
                    // Without a remote image, the Lottie view plays the screen's animation
                    // instead.
                    themeableLottieAnimationView.setAnimation(screen.animation);
                }
                // All styling runs only when the screen has styles; a null styles object leaves
                // every view as earlier binds left it.
                StepStyles.GovernmentIdStepStyle governmentIdStepStyle = screen.styles;
                if (governmentIdStepStyle != null) {
                    Context context2 = view2.getContext();
                    Number backgroundColorValue = governmentIdStepStyle.getBackgroundColorValue();
                    if (backgroundColorValue != null) {
                        int intValue = backgroundColorValue.intValue();
                        view2.setBackgroundColor(intValue);
                        context2.getClass();
                        SystemBarColors.applyBackground(viewState2, context2, intValue);
                    }
                    context2.getClass();
                    // A non-null drawable from StepBackgrounds replaces the solid color set just
                    // above, so a style with both ends up showing the drawable.
                    Drawable b = StepBackgrounds.create(governmentIdStepStyle, context2);
                    if (b != null) {
                        view2.setBackground(b);
                    }
                    Number headerButtonColorValue = governmentIdStepStyle.getHeaderButtonColorValue();
                    if (headerButtonColorValue != null) {
                        pi2NavigationBar.setControlsColor(headerButtonColorValue.intValue());
                    }
                    // Title and body styles are applied with the shared EmptyMarker, and each is
                    // skipped when its value is null.
                    TextBasedComponentStyle titleStyleValue = governmentIdStepStyle.getTitleStyleValue();
                    if (titleStyleValue != null) {
                        TextStyler.applyStyle(textView, titleStyleValue, marker);
                    }
                    TextBasedComponentStyle textStyleValue = governmentIdStepStyle.getTextStyleValue();
                    if (textStyleValue != null) {
                        TextStyler.applyStyle(textView2, textStyleValue, marker);
                    }
                    // Both buttons use ButtonStyler.applyStyle with the same fixed flags: the
                    // primary with a submit style and the secondary with a cancel style.
                    ButtonSubmitComponentStyle buttonPrimaryStyleValue = governmentIdStepStyle.getButtonPrimaryStyleValue();
                    if (buttonPrimaryStyleValue != null) {
                        ButtonStyler.applyStyle(personaMaterialButton, buttonPrimaryStyleValue, false, false, 14);
                    }
                    ButtonCancelComponentStyle buttonSecondaryStyleValue = governmentIdStepStyle.getButtonSecondaryStyleValue();
                    if (buttonSecondaryStyleValue != null) {
                        ButtonStyler.applyStyle(personaMaterialButton2, buttonSecondaryStyleValue, false, false, 14);
                    }
                    Number fillColorValue = governmentIdStepStyle.getFillColorValue();
                    // The fill color is used twice: here as the image container's background, and
                    // below as one of the recolor inputs.
                    if (fillColorValue != null) {
                        view.setBackground(new ColorDrawable(fillColorValue.intValue()));
                    }
                    String[] strArr = {"#000000", "#190052", "#190051"};
                    String[] strArr2 = {"#8751FF", "#AA85FF", "#AA84FF"};
                    String[] strArr3 = new String[0];
                    // The animation is recolored from the stroke and fill colors using three fixed
                    // hex lists, the last one empty; this runs whenever styles exist, even if both
                    // colors are null.
                    LottieColors.recolor(themeableLottieAnimationView, governmentIdStepStyle.getStrokeColorValue(), governmentIdStepStyle.getFillColorValue(), null, strArr, strArr2, strArr3);
                    return;
                }
                return;
            case 1:
                CaptureFailedBinding failedBinding = (CaptureFailedBinding) firstValue;
                CaptureFailedScreen failedScreen = (CaptureFailedScreen) secondValue;
                CaptureFailedScreen failedRendering = (CaptureFailedScreen) value;
                viewState2.getClass();
                // Navigation, styles, title and button text come from the new rendering; only the
                // button's click listener uses the screen fixed at construction.
                View root = failedBinding.root;
                NavigationBarUtilsKt.applyNavigationStateDefault(failedRendering.navigationState, new CaptureFailedNavigationCallback(failedRendering, 0), new CaptureFailedNavigationCallback(failedRendering, 1), failedBinding.navigationBar, root);
                StepStyles.GovernmentIdStepStyle governmentIdStepStyle2 = failedRendering.styles;
                StepStyles.GovernmentIdStepImageLocalStyle imageLocalStyle;
                StepStyles.GovernmentIdStepImageLocalStyleContainer illustration;
                LocalImageComponentStyle localImageComponentStyle;
                // The illustration style is reached through three nullable levels, and a null at
                // any level leaves localImageComponentStyle null.
                if (governmentIdStepStyle2 != null && (imageLocalStyle = governmentIdStepStyle2.getImageLocalStyle()) != null
                        && (illustration = imageLocalStyle.getIllustration()) != null) {
                    localImageComponentStyle = illustration.getBase();
                } else {
                    localImageComponentStyle = null;
                }
                // The failure animation is always set; a local illustration style, when present,
                // is applied afterwards through a task passed to ViewActions.runAfterLayout on the
                // root.
                failedBinding.animationView.setAnimation(R.raw.pi2_id_front_fail);
                if (localImageComponentStyle != null) {
                    ViewActions.runAfterLayout(root, new LocalImageTask(failedBinding, localImageComponentStyle, 1));
                }
                failedBinding.titleText.setText(failedRendering.title);
                failedBinding.button.setText(failedRendering.buttonText);
                failedBinding.button.setOnClickListener(new SwitchClickListener(failedScreen, 17));
                // Only background color, title style and primary button style are read here, and
                // each nested container is skipped when null.
                if (governmentIdStepStyle2 != null) {
                    Number backgroundColorValue2 = governmentIdStepStyle2.getBackgroundColorValue();
                    if (backgroundColorValue2 != null) {
                        int intValue2 = backgroundColorValue2.intValue();
                        root.setBackgroundColor(intValue2);
                        Context context3 = root.getContext();
                        context3.getClass();
                        SystemBarColors.applyBackground(viewState2, context3, intValue2);
                    }
                    StepStyles.GovernmentIdStepTitleComponentStyle titleStyle = governmentIdStepStyle2.getTitleStyle();
                    if (titleStyle != null) {
                        StepStyles.StepTextBasedComponentStyleContainer titleContainer = titleStyle.getBase();
                        if (titleContainer != null) {
                            TextBasedComponentStyle titleTextStyle = titleContainer.getBase();
                            if (titleTextStyle != null) {
                                TextStyler.applyStyle(failedBinding.titleText, titleTextStyle, marker);
                            }
                        }
                    }
                    StepStyles.GovernmentIdStepPrimaryButtonComponentStyle buttonPrimaryStyle = governmentIdStepStyle2.getButtonPrimaryStyle();
                    if (buttonPrimaryStyle != null) {
                        StepStyles.StepSubmitButtonComponentStyleContainer buttonContainer = buttonPrimaryStyle.getBase();
                        if (buttonContainer != null) {
                            ButtonSubmitComponentStyle buttonSubmitStyle = buttonContainer.getBase();
                            if (buttonSubmitStyle != null) {
                                ButtonStyler.applyStyle(failedBinding.button, buttonSubmitStyle, false, false, 14);
                            }
                        }
                    }
                }
                return;
            case 2:
                // Title and body come from the handler fixed at construction, while button texts,
                // listeners and the header callback come from the new handler passed as value.
                ActionHandler2 actionHandler2 = (ActionHandler2) firstValue;
                ActionPromptBinding promptBinding = (ActionPromptBinding) secondValue;
                ActionHandler2 updatedHandler = (ActionHandler2) value;
                viewState2.getClass();
                promptBinding.getClass();
                String titleValue = actionHandler2.title;
                // An empty title hides the title view (8 is GONE), and this branch does not set it
                // back to visible.
                if (titleValue.length() > 0) {
                    ViewBindingUtilsKt.render(promptBinding.titleText, titleValue);
                } else {
                    promptBinding.titleText.setVisibility(8);
                }
                // The body is always rendered from the original handler, even when the title view
                // is hidden.
                ViewBindingUtilsKt.render(promptBinding.bodyText, actionHandler2.body);
                promptBinding.primaryButton.setText(updatedHandler.primaryButtonText);
                promptBinding.primaryButton.setOnClickListener(new IndexedClickListener(updatedHandler, 0));
                promptBinding.secondaryButton.setText(updatedHandler.secondaryButtonText);
                promptBinding.secondaryButton.setOnClickListener(new IndexedClickListener(updatedHandler, 1));
                ResultMapper.attach(promptBinding.header, new ActionCallback(updatedHandler, 0));
                // A task built from the binding and the original handler is queued on the
                // secondary button through ViewActions.runAfterLayout.
                ViewActions.runAfterLayout(promptBinding.secondaryButton, new SwitchingTask(promptBinding, 1, actionHandler2));
                return;
            default:
                // Title, prompt, navigation, loading state and overlay come from the new
                // rendering; button texts, listeners, file path, MIME type, image loader and
                // styles come from the screen fixed at construction.
                ReviewUploadBinding reviewBinding = (ReviewUploadBinding) firstValue;
                ReviewUploadScreen reviewScreen = (ReviewUploadScreen) secondValue;
                ReviewUploadScreen reviewRendering = (ReviewUploadScreen) value;
                viewState2.getClass();
                reviewBinding.titleText.setText(reviewRendering.title);
                reviewBinding.bodyText.setText(reviewRendering.prompt);
                reviewBinding.primaryButton.setText(reviewScreen.primaryButtonText);
                reviewBinding.primaryButton.setOnClickListener(new ReviewUploadClickListener(reviewScreen, 0));
                reviewBinding.secondaryButton.setText(reviewScreen.secondaryButtonText);
                reviewBinding.secondaryButton.setOnClickListener(new ReviewUploadClickListener(reviewScreen, 1));
                // The File is built from the same path that the bounds decode reads, and the image
                // request loads this File.
                File file = new File(reviewScreen.filePath);
                // Only the bounds are decoded, to size the placeholder.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills
                // outWidth and outHeight, which BitmapFactory sets to -1 when the file cannot be
                // decoded.
                BitmapFactory.decodeFile(reviewScreen.filePath, options);
                // Only MIME types starting with "image/" get a preview; other files hide the
                // preview and show the icon and fallback text.
                if (TextMatching.startsWith(reviewScreen.mimeType, "image/", false)) {
                    ImageFetcher imageFetcher = reviewScreen.imageLoader;
                    ImageRequestSpec requestSpec = new ImageRequestSpec(reviewBinding.previewImage.getContext());
                    requestSpec.data = file;
                    ImageTargets.into(requestSpec, reviewBinding.previewImage);
                    // The placeholder is a transparent rectangle (shape 0, color 0) sized to the
                    // decoded bounds, so it has the image's dimensions before the image itself
                    // arrives.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(0);
                    gradientDrawable.setSize(options.outWidth, options.outHeight);
                    gradientDrawable.setColor(0);
                    requestSpec.placeholder = new InquiryCallback(DrawableImages.of(gradientDrawable), 26);
                    imageFetcher.submit(requestSpec.build());
                } else {
                    // The preview is set GONE (8) and the icon and fallback text VISIBLE (0); the
                    // image branch never resets these visibilities, so a reused binding keeps
                    // whatever an earlier bind set.
                    reviewBinding.previewImage.setVisibility(8);
                    reviewBinding.placeholderIcon.setVisibility(0);
                    reviewBinding.fallbackText.setVisibility(0);
                    reviewBinding.fallbackText.setText(reviewScreen.fallbackText);
                }
                NavigationBarUtilsKt.applyNavigationStateDefault(reviewRendering.navigationState, new ReviewUploadNavigationCallback(reviewRendering, 0), new ReviewUploadNavigationCallback(reviewRendering, 1), reviewBinding.navigationBar, reviewBinding.root);
                // The loading flag is reapplied on every bind, so the primary button follows the
                // rendering's isLoading.
                reviewBinding.primaryButton.setIsLoading(reviewRendering.isLoading);
                ViewOverlays.apply(reviewBinding.root, reviewRendering.overlayState, reviewRendering.overlayCallback, null, 2, 0);
                // Styles come from the screen, not the rendering; with none, colors, fonts and
                // button styles stay as they are.
                if (reviewScreen.styles != null) {
                    TextView textView3 = reviewBinding.titleText;
                    PersonaMaterialButton personaMaterialButton3 = reviewBinding.secondaryButton;
                    // primaryButton is a ButtonWithLoadingIndicator and is styled through
                    // applyLoadingButtonStyle, while the secondary button uses applyStyle as on
                    // the other screens.
                    ButtonWithLoadingIndicator loadingButton = reviewBinding.primaryButton;
                    TextView textView4 = reviewBinding.bodyText;
                    Pi2NavigationBar pi2NavigationBar2 = reviewBinding.navigationBar;
                    View view5 = reviewBinding.root;
                    StepStyles.GovernmentIdStepStyle governmentIdStepStyle3 = reviewScreen.styles;
                    Number backgroundColorValue3 = governmentIdStepStyle3.getBackgroundColorValue();
                    if (backgroundColorValue3 != null) {
                        int intValue3 = backgroundColorValue3.intValue();
                        view5.setBackgroundColor(intValue3);
                        Context context4 = view5.getContext();
                        context4.getClass();
                        SystemBarColors.applyBackground(viewState2, context4, intValue3);
                    }
                    Context context5 = view5.getContext();
                    context5.getClass();
                    // As in the choose-capture branch, a non-null background drawable overrides
                    // the solid background color set above.
                    Drawable b2 = StepBackgrounds.create(governmentIdStepStyle3, context5);
                    if (b2 != null) {
                        view5.setBackground(b2);
                    }
                    Number headerButtonColorValue3 = governmentIdStepStyle3.getHeaderButtonColorValue();
                    if (headerButtonColorValue3 != null) {
                        pi2NavigationBar2.setControlsColor(headerButtonColorValue3.intValue());
                    }
                    TextBasedComponentStyle titleStyleValue3 = governmentIdStepStyle3.getTitleStyleValue();
                    if (titleStyleValue3 != null) {
                        TextStyler.applyStyle(textView3, titleStyleValue3, marker);
                    }
                    TextBasedComponentStyle textStyleValue3 = governmentIdStepStyle3.getTextStyleValue();
                    if (textStyleValue3 != null) {
                        TextStyler.applyStyle(textView4, textStyleValue3, marker);
                    }
                    ButtonSubmitComponentStyle buttonPrimaryStyleValue3 = governmentIdStepStyle3.getButtonPrimaryStyleValue();
                    if (buttonPrimaryStyleValue3 != null) {
                        ButtonStyler.applyLoadingButtonStyle(loadingButton, buttonPrimaryStyleValue3);
                    }
                    ButtonCancelComponentStyle buttonSecondaryStyleValue3 = governmentIdStepStyle3.getButtonSecondaryStyleValue();
                    if (buttonSecondaryStyleValue3 != null) {
                        ButtonStyler.applyStyle(personaMaterialButton3, buttonSecondaryStyleValue3, false, false, 14);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
