/*
 * Binds the messaging layout in two steps: inflate creates the view tree and optionally attaches
 * it, then bind walks the tree to collect the widgets. bind is public, so a view already inflated
 * elsewhere can be wrapped without inflating again. Each required ID is checked in order, and the
 * first absent one causes a NullPointerException naming it. When all are found, the twelve widgets
 * and the root are stored.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;

/** Binding for {@code fragment_messaging}. */
public final class MessagingBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final Button actionButton;
  public final LottieAnimationView animatedView;
  /**
   * One of two ConstraintLayouts kept: this one is the callout container, while root is the
   * layout's top view.
   */
  public final ConstraintLayout calloutBox;
  public final TextView calloutDesc;
  public final ImageView calloutIcon;
  public final TextView calloutTitle;
  public final TextView descView;
  public final ImageView illustrationView;
  public final TextView learnMoreLink;
  public final ImageView logoView;
  public final Button secondaryButton;
  public final TextView titleView;

  /**
   * Stores the references only. Validation happens in bind, so calling this constructor directly
   * with nulls is not caught.
   */
  public MessagingBinding(ConstraintLayout rootView, Button actionButton,
      LottieAnimationView animation, ConstraintLayout calloutBox, TextView calloutBoxDesc,
      ImageView calloutImage, TextView calloutTitle, TextView description,
      ImageView illustration, TextView learnMoreLink, ImageView logo, Button secondaryAction,
      TextView title) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.animatedView = animation;
    this.calloutBox = calloutBox;
    this.calloutDesc = calloutBoxDesc;
    this.calloutIcon = calloutImage;
    this.calloutTitle = calloutTitle;
    this.descView = description;
    this.illustrationView = illustration;
    this.learnMoreLink = learnMoreLink;
    this.logoView = logo;
    this.secondaryButton = secondaryAction;
    this.titleView = title;
  }

  /**
   * Unless attachToParent is true, the inflater uses parent only to derive layout params. When it
   * is true, the root is added to parent before binding, so a missing view throws after the view
   * has already been attached.
   */
  public static MessagingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a tree inflated from this layout and must be a ConstraintLayout,
   * since the final step casts it. Lookups search its children and their descendants by ID.
   */
  public static MessagingBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming
    // that lookup.
    missingId: {
      ConstraintLayout actionBlock = ViewBindings.findChildViewById(rootView, R.id.action_block);
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.animated_illustration;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = R.id.callout_box;
      ConstraintLayout calloutBox = ViewBindings.findChildViewById(rootView, id);
      if (calloutBox == null) {
        break missingId;
      }
      id = R.id.callout_box_desc;
      TextView calloutBoxDesc = ViewBindings.findChildViewById(rootView, id);
      if (calloutBoxDesc == null) {
        break missingId;
      }
      id = R.id.callout_box_icon;
      ImageView calloutImage = ViewBindings.findChildViewById(rootView, id);
      if (calloutImage == null) {
        break missingId;
      }
      id = R.id.callout_box_title;
      TextView calloutTitle = ViewBindings.findChildViewById(rootView, id);
      if (calloutTitle == null) {
        break missingId;
      }
      // content, and further down scroll_wrapper, are required like the rest. If either is
      // missing, bind stops with the exception below.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }
      id = R.id.learn_more_link;
      TextView learnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLink == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.scroll_wrapper;
      ScrollView scrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }
      id = R.id.secondary_action_button;
      Button secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      LinearLayout textBlock = ViewBindings.findChildViewById(rootView, R.id.text_block);
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // title is the last required lookup, so a non-null result here means every check above
      // passed.
      if (title != null) {
        return new MessagingBinding((ConstraintLayout) rootView, actionButton, animation, calloutBox, calloutBoxDesc, calloutImage, calloutTitle, description, illustration, learnMoreLink, logo, secondaryAction, title);
      }
    }
    // For example, with learn_more_link absent the break happens while id is R.id.learn_more_link.
    // getResourceName then yields that entry's name, and the message reads "Missing required view
    // with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override public View getRoot() {
    return root;
  }
}
