/*
 * Holds typed references to the views of the government ID capture method screen: a coordinator
 * layout root with title and body text, an animated ID image inside two containers, a local image
 * card, a navigation bar, and camera and upload buttons. The static inflate method builds the
 * layout and looks up each of the nine children by ID in a fixed order. It constructs the binding
 * only once every lookup succeeds; otherwise it reports the first missing ID by its resource name.
 * getRoot hands back the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.shared.ui.PersonaMaterialButton;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class ChooseCaptureMethodBinding implements ViewBinding2 {

    /**
     * Root of the inflated layout; inflate casts the inflated view to CoordinatorLayout, so the
     * layout's top element must be one.
     */
    public final CoordinatorLayout rootView;

    public final TextView bodyText;

    public final PersonaMaterialButton cameraButton;

    public final ThemeableLottieAnimationView idImage;

    /**
     * Kept as a plain View because inflate looks it up without a cast, so any view type with this
     * ID satisfies the binding.
     */
    public final View idImageContainer;

    public final ConstraintLayout imageViewContainer;

    public final CardView localImage;

    public final Pi2NavigationBar navigationBar;

    public final TextView titleText;

    public final PersonaMaterialButton uploadButton;

    /**
     * Stores the views exactly as given; only inflate checks that none of them is null before
     * calling this.
     */
    public ChooseCaptureMethodBinding(CoordinatorLayout rootView, TextView bodyText, PersonaMaterialButton cameraButton, ThemeableLottieAnimationView idImage, View idImageContainer, ConstraintLayout imageViewContainer, CardView localImage, Pi2NavigationBar navigationBar, TextView titleText, PersonaMaterialButton uploadButton) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.cameraButton = cameraButton;
        this.idImage = idImage;
        this.idImageContainer = idImageContainer;
        this.imageViewContainer = imageViewContainer;
        this.localImage = localImage;
        this.navigationBar = navigationBar;
        this.titleText = titleText;
        this.uploadButton = uploadButton;
    }

    public static ChooseCaptureMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout root itself
        // rather than the parent; when attaching is requested, the next lines do it by hand.
        View rootView = inflater.inflate(R.layout.pi2_governmentid_choose_capture_method, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the ID currently being looked up, so a failed lookup leaves the nested
        // checks with that ID still set. For example, a layout without the camera button leaves id
        // at R.id.camera_button, and the error names that ID.
        int id = R.id.body;
        TextView bodyText = (TextView) ViewFinder.findViewById(rootView, R.id.body);
        if (bodyText != null) {
            id = R.id.camera_button;
            PersonaMaterialButton cameraButton = (PersonaMaterialButton) ViewFinder.findViewById(rootView, R.id.camera_button);
            if (cameraButton != null) {
                id = R.id.id_image;
                ThemeableLottieAnimationView idImage = (ThemeableLottieAnimationView) ViewFinder.findViewById(rootView, R.id.id_image);
                if (idImage != null) {
                    id = R.id.id_image_container;
                    View idImageContainer = ViewFinder.findViewById(rootView, R.id.id_image_container);
                    if (idImageContainer != null) {
                        id = R.id.image_view_container;
                        ConstraintLayout imageViewContainer = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.image_view_container);
                        if (imageViewContainer != null) {
                            id = R.id.local_image;
                            CardView localImage = (CardView) ViewFinder.findViewById(rootView, R.id.local_image);
                            if (localImage != null) {
                                id = R.id.navigation_bar;
                                Pi2NavigationBar navigationBar = (Pi2NavigationBar) ViewFinder.findViewById(rootView, R.id.navigation_bar);
                                if (navigationBar != null) {
                                    id = R.id.title;
                                    TextView titleText = (TextView) ViewFinder.findViewById(rootView, R.id.title);
                                    if (titleText != null) {
                                        id = R.id.upload_button;
                                        PersonaMaterialButton uploadButton = (PersonaMaterialButton) ViewFinder.findViewById(rootView, R.id.upload_button);
                                        if (uploadButton != null) {
                                            // Reached only when all nine lookups returned a view.
                                            return new ChooseCaptureMethodBinding((CoordinatorLayout) rootView, bodyText, cameraButton, idImage, idImageContainer, imageViewContainer, localImage, navigationBar, titleText, uploadButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.raise("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
