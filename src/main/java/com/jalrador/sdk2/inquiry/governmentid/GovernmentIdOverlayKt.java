/*
 * Builds overlay visuals for ID capture from resources and lets the current theme replace the
 * defaults. createOverlayDrawable makes a stroked rounded-rectangle drawable from dimension and
 * color resources, while getOverlayAssets picks an intro animation and a guide drawable for an
 * overlay kind and side. Both look up a theme attribute through ThemeResolver; when it resolves to
 * a style, that style's attributes are read through a TypedArray, override the defaults and the
 * array is recycled.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

import com.welsarix.duomobile.R;

import unnamed.Assertions;
import unnamed.OverlayAssets;
import unnamed.OverlayStyleables;
import unnamed.Side;
import unnamed.ThemeResolver;

public abstract class GovernmentIdOverlayKt {
  /**
   * attr names a theme attribute; if it resolves, its style can override corner radius, stroke
   * width and stroke color one by one, each keeping the resource default when the style lacks it.
   */
  public static final GradientDrawable createOverlayDrawable(Context receiver, int attr) {
    float cornerRadius =
        receiver.getResources().getDimension(R.dimen.pi2_overlay_corner_radius);
    int strokeWidth =
        receiver.getResources().getDimensionPixelSize(R.dimen.pi2_overlay_stroke_width);
    int strokeColor = receiver.getColor(R.color.pi2_overlay_stroke_color);
    Integer maybeOverrideRes = ThemeResolver.resolve(receiver, attr);
    if (maybeOverrideRes != null) {
      TypedArray a = receiver.obtainStyledAttributes(
          maybeOverrideRes.intValue(),
          OverlayStyleables.DRAWABLE
      );
      // The indexes follow the order of OverlayStyleables.DRAWABLE, where color sits at 1 and
      // width at 2, so reordering that array changes which value each read gets.
      cornerRadius = a.getDimension(0, cornerRadius);
      strokeWidth = a.getDimensionPixelSize(2, strokeWidth);
      strokeColor = a.getColor(1, strokeColor);
      // After recycle the TypedArray goes back to the framework and must not be read again.
      a.recycle();
    }

    GradientDrawable overlayDrawable = new GradientDrawable();
    overlayDrawable.setCornerRadius(cornerRadius);
    overlayDrawable.setStroke(strokeWidth, strokeColor);
    return overlayDrawable;
  }

  /**
   * Makes three separate choices by overlay kind: animation, guide drawable and theme attribute.
   * Generic overlays use the front processing animation except on Side.Back, which gets the
   * barcode intro. Example: Rectangle on Side.Back gives the barcode intro animation, the blank
   * guide drawable and the front guide assets attribute.
   */
  public static final OverlayAssets getOverlayAssets(Context receiver, Screen$Overlay overlay, Side side) {
    int animationRes;
    if (overlay.equals(Screen$Overlay.Passport.INSTANCE)) {
      animationRes = R.raw.pi2_mrz_intro_lottie;
    } else if (overlay.equals(Screen$Overlay.Barcode.INSTANCE)) {
      animationRes = R.raw.pi2_barcode_intro_lottie;
    } else if (overlay.equals(Screen$Overlay.CornersOnly.INSTANCE) ||
        overlay instanceof Screen$Overlay.Custom ||
        overlay.equals(Screen$Overlay.GenericFront.INSTANCE) ||
        overlay.equals(Screen$Overlay.Rectangle.INSTANCE)) {
      if (side != Side.Back) {
        animationRes = R.raw.pi2_id_front_processing_lottie;
      } else {
        animationRes = R.raw.pi2_barcode_intro_lottie;
      }
    } else {
      Assertions.unreachable();
      return null;
    }
    int drawableRes;
    if (overlay.equals(Screen$Overlay.Passport.INSTANCE)) {
      drawableRes = R.drawable.pi2_governmentid_passport_idguide;
    } else if (overlay.equals(Screen$Overlay.Barcode.INSTANCE)) {
      drawableRes = R.drawable.pi2_governmentid_barcode_idguide;
    } else if (overlay.equals(Screen$Overlay.Rectangle.INSTANCE)) {
      drawableRes = R.drawable.pi2_governmentid_blank;
    } else if (overlay.equals(Screen$Overlay.CornersOnly.INSTANCE)) {
      drawableRes = R.drawable.pi2_governmentid_corners_only;
    } else if (overlay instanceof Screen$Overlay.Custom || overlay.equals(Screen$Overlay.GenericFront.INSTANCE)) {
      drawableRes = R.drawable.pi2_governmentid_face_with_text;
    } else {
      Assertions.unreachable();
      return null;
    }
    int assetRes;
    if (overlay.equals(Screen$Overlay.Passport.INSTANCE)) {
      assetRes = R.attr.personaIdFrameMrzGuideAssets;
    } else if (overlay.equals(Screen$Overlay.Barcode.INSTANCE)) {
      assetRes = R.attr.personaIdFrameBarcodeGuideAssets;
    } else if (overlay.equals(Screen$Overlay.CornersOnly.INSTANCE) ||
        overlay instanceof Screen$Overlay.Custom ||
        overlay.equals(Screen$Overlay.GenericFront.INSTANCE) ||
        overlay.equals(Screen$Overlay.Rectangle.INSTANCE)) {
      assetRes = R.attr.personaIdFrameFrontGuideAssets;
    } else {
      Assertions.unreachable();
      return null;
    }
    // The theme may override the default animation and guide drawable.
    Integer maybeOverrideRes = ThemeResolver.resolve(receiver, assetRes);
    // getResourceId returns the given default when the style lacks an entry, so each resource id
    // is replaced only if the style defines it.
    if (maybeOverrideRes != null) {
      TypedArray a = receiver.obtainStyledAttributes(maybeOverrideRes.intValue(), OverlayStyleables.ASSETS);
      animationRes = a.getResourceId(0, animationRes);
      drawableRes = a.getResourceId(1, drawableRes);
      a.recycle();
    }
    return new OverlayAssets(animationRes, drawableRes);
  }
}
