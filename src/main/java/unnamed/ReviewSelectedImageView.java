/*
 * Screen model for reviewing a selected image. It holds display texts, file details, navigation
 * state, five handlers, an optional error, styling and an auto-classifying flag. The constructor
 * also builds a TypeDescriptor pairing this class with ReviewSelectedImageRenderer.INSTANCE and a
 * ScopedLambda over this instance, and getStateHolder returns it. equals compares data fields by
 * value and handlers by reference. hashCode folds every field except the descriptor with
 * multiplier 31.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState;

public final class ReviewSelectedImageView implements Provider3 {
    public final PhotoLoader imageLoader;
    public final String title;
    public final String body;
    public final String confirmButtonText;
    public final String chooseNewPhotoText;
    public final String fileToReviewPath;
    public final String fileMimeType;
    public final String fileName;
    public final NavigationState navigationState;
    public final UsePhotoHandler onUsePhotoClick;
    public final ClickHandler onChooseNewPhotoClick;
    public final ClickHandler onBack;
    public final CancelHandler onCancel;
    public final String error;
    public final DismissHandler onErrorDismissed;
    public final StepStyles.GovernmentIdStepStyle styles;
    public final boolean isAutoClassifying;
    /**
     * Derived in the constructor and left out of equals, hashCode and toString.
     */
    public final TypeDescriptor stateHolder;
    
    /**
     * Stores every argument as given; no argument is validated or transformed.
     */
    public ReviewSelectedImageView(final PhotoLoader imageLoader, final String title, final String body, final String confirmButtonText, final String chooseNewPhotoText, final String fileToReviewPath, final String fileMimeType, final String fileName, final NavigationState navigationState, final UsePhotoHandler onUsePhotoClick, final ClickHandler onChooseNewPhotoClick, final ClickHandler onBack, final CancelHandler onCancel, final String error, final DismissHandler onErrorDismissed, final StepStyles.GovernmentIdStepStyle styles, final boolean isAutoClassifying) {
        this.imageLoader = imageLoader;
        this.title = title;
        this.body = body;
        this.confirmButtonText = confirmButtonText;
        this.chooseNewPhotoText = chooseNewPhotoText;
        this.fileToReviewPath = fileToReviewPath;
        this.fileMimeType = fileMimeType;
        this.fileName = fileName;
        this.navigationState = navigationState;
        this.onUsePhotoClick = onUsePhotoClick;
        this.onChooseNewPhotoClick = onChooseNewPhotoClick;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.error = error;
        this.onErrorDismissed = onErrorDismissed;
        this.styles = styles;
        this.isAutoClassifying = isAutoClassifying;
        final ReviewSelectedImageRenderer i = ReviewSelectedImageRenderer.INSTANCE;
        // Created after every other field is assigned, so the ScopedLambda receives a fully
        // populated instance.
        this.stateHolder = new TypeDescriptor(ClassRefs.FACTORY.classOf(ReviewSelectedImageView.class), i, new ScopedLambda(this, 0));
    }
    
    @Override
    public final Descriptor getStateHolder() {
        // Returns the same descriptor instance on every call.
        return this.stateHolder;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Identity short-circuits to true before any field comparison.
        if (this != o) {
            if (!(o instanceof ReviewSelectedImageView)) {
                return false;
            }
            final ReviewSelectedImageView reviewSelectedImageView = (ReviewSelectedImageView)o;
            if (!Objects2.areEqual(this.imageLoader, reviewSelectedImageView.imageLoader)) {
                return false;
            }
            // title and body are compared with equals directly, so they must be non-null on this
            // side; the other data fields use null-tolerant comparison.
            if (!this.title.equals(reviewSelectedImageView.title)) {
                return false;
            }
            if (!this.body.equals(reviewSelectedImageView.body)) {
                return false;
            }
            if (!Objects2.areEqual(this.confirmButtonText, reviewSelectedImageView.confirmButtonText)) {
                return false;
            }
            if (!Objects2.areEqual(this.chooseNewPhotoText, reviewSelectedImageView.chooseNewPhotoText)) {
                return false;
            }
            if (!Objects2.areEqual(this.fileToReviewPath, reviewSelectedImageView.fileToReviewPath)) {
                return false;
            }
            if (!Objects2.areEqual(this.fileMimeType, reviewSelectedImageView.fileMimeType)) {
                return false;
            }
            if (!Objects2.areEqual(this.fileName, reviewSelectedImageView.fileName)) {
                return false;
            }
            if (!Objects2.areEqual(this.navigationState, reviewSelectedImageView.navigationState)) {
                return false;
            }
            // Handlers are compared by reference, so two views holding distinct but equivalent
            // handler objects are unequal.
            if (this.onUsePhotoClick != reviewSelectedImageView.onUsePhotoClick) {
                return false;
            }
            if (this.onChooseNewPhotoClick != reviewSelectedImageView.onChooseNewPhotoClick) {
                return false;
            }
            if (this.onBack != reviewSelectedImageView.onBack) {
                return false;
            }
            if (this.onCancel != reviewSelectedImageView.onCancel) {
                return false;
            }
            if (!Objects2.areEqual(this.error, reviewSelectedImageView.error)) {
                return false;
            }
            if (this.onErrorDismissed != reviewSelectedImageView.onErrorDismissed) {
                return false;
            }
            if (!Objects2.areEqual(this.styles, reviewSelectedImageView.styles)) {
                return false;
            }
            if (this.isAutoClassifying != reviewSelectedImageView.isAutoClassifying) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // imageLoader, navigationState and the five handlers have hashCode called directly, so
        // they must be non-null here. fileName, error and styles add 0 when null. The text fields
        // from title through fileMimeType are folded by StringBuilders.mixHash.
        final int n = (((((((((StringBuilders.mixHash(StringBuilders.mixHash(StringBuilders.mixHash(StringBuilders.mixHash(StringBuilders.mixHash(StringBuilders.mixHash(this.imageLoader.hashCode() * 31, 31, this.title), 31, this.body), 31, this.confirmButtonText), 31, this.chooseNewPhotoText), 31, this.fileToReviewPath), 31, this.fileMimeType) + ((this.fileName == null) ? 0 : this.fileName.hashCode())) * 31 + this.navigationState.hashCode()) * 31 + this.onUsePhotoClick.hashCode()) * 31 + this.onChooseNewPhotoClick.hashCode()) * 31 + this.onBack.hashCode()) * 31 + this.onCancel.hashCode()) * 31 + ((this.error == null) ? 0 : this.error.hashCode())) * 31 + this.onErrorDismissed.hashCode()) * 31 + ((this.styles == null) ? 0 : this.styles.hashCode())) * 31;
        // The flag is added after the final multiply by 31; Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return n + Boolean.hashCode(this.isAutoClassifying);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ReviewSelectedImageView(imageLoader=");
        sb.append(this.imageLoader);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        // Each helper call appends a value, the next label, another value and the following label,
        // continuing the field order of the name=value list.
        StringBuilderHelpers.appendFields(sb, this.body, ", confirmButtonText=", this.confirmButtonText, ", chooseNewPhotoText=");
        StringBuilderHelpers.appendFields(sb, this.chooseNewPhotoText, ", fileToReviewPath=", this.fileToReviewPath, ", fileMimeType=");
        StringBuilderHelpers.appendFields(sb, this.fileMimeType, ", fileName=", this.fileName, ", navigationState=");
        sb.append(this.navigationState);
        sb.append(", onUsePhotoClick=");
        sb.append(this.onUsePhotoClick);
        sb.append(", onChooseNewPhotoClick=");
        sb.append(this.onChooseNewPhotoClick);
        sb.append(", onBack=");
        sb.append(this.onBack);
        sb.append(", onCancel=");
        sb.append(this.onCancel);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", onErrorDismissed=");
        sb.append(this.onErrorDismissed);
        sb.append(", styles=");
        sb.append(this.styles);
        sb.append(", isAutoClassifying=");
        // Appends the flag and the closing parenthesis, then returns the built string.
        return AnchorUtils.appendAndBuild(sb, this.isAutoClassifying, ")");
    }
}
