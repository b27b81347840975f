/*
 * Inflates the fragment_neutral_messaging layout and binds its views by id. inflate checks child
 * views one by one inside a labelled block: a missing required view breaks out with its id, and
 * the code after the block turns that id into a resource name and throws. When all are found, the
 * binding keeps the root and five of the views; the rest are only checked for presence or, for two
 * of them, looked up and not checked at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNeutralMessagingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final TextView titleText;

  public FragmentNeutralMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull TextView descriptionText,
      @NonNull ImageView illustration, @NonNull Button secondaryActionButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.illustration = illustration;
    this.secondaryActionButton = secondaryActionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeutralMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View rootView = inflater.inflate(R.layout.fragment_neutral_messaging, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Neither null-checked nor kept, so the layout may leave out action_block.
      ConstraintLayout actionBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.action_block);
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        id = R.id.action_button;
        break missingId;
      }
      // Required to be present even though the binding does not expose it; the same holds for the
      // callout views, content, learn_more_link, logo and scroll_wrapper.
      LottieAnimationView animatedIllustration = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animated_illustration);
      if (animatedIllustration == null) {
        id = R.id.animated_illustration;
        break missingId;
      }
      ConstraintLayout calloutBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.callout_box);
      if (calloutBox == null) {
        id = R.id.callout_box;
        break missingId;
      }
      TextView calloutBoxDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.callout_box_desc);
      if (calloutBoxDesc == null) {
        id = R.id.callout_box_desc;
        break missingId;
      }
      ImageView calloutBoxIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.callout_box_icon);
      if (calloutBoxIcon == null) {
        id = R.id.callout_box_icon;
        break missingId;
      }
      TextView calloutBoxTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.callout_box_title);
      if (calloutBoxTitle == null) {
        id = R.id.callout_box_title;
        break missingId;
      }
      // Looked up as a plain View, so any view type with this id passes.
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // The id desc backs the descriptionText field.
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
      if (descriptionText == null) {
        id = R.id.desc;
        break missingId;
      }
      ImageView illustration = (ImageView) ViewBindings.findChildViewById(rootView, R.id.illustration);
      if (illustration == null) {
        id = R.id.illustration;
        break missingId;
      }
      TextView learnMoreLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.learn_more_link);
      if (learnMoreLink == null) {
        id = R.id.learn_more_link;
        break missingId;
      }
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }
      ScrollView scrollWrapper = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_wrapper);
      if (scrollWrapper == null) {
        id = R.id.scroll_wrapper;
        break missingId;
      }
      Button secondaryActionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.secondary_action_button);
      if (secondaryActionButton == null) {
        id = R.id.secondary_action_button;
        break missingId;
      }
      // Like action_block, text_block is fetched but neither checked nor kept.
      LinearLayout textBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.text_block);
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        id = R.id.title;
        break missingId;
      }
      // A layout root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentNeutralMessagingBinding((ConstraintLayout) rootView, actionButton,
          descriptionText, illustration, secondaryActionButton, titleText);
    }
    // Reached only through a break; getResourceName gives the full package:id/entry name, so the
    // message names the missing view, for example ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
