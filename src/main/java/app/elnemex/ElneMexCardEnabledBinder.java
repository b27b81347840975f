/*
 * One function object whose mode picks which part of a card it updates. Mode 0 takes a
 * FormattedAnnouncement and formats it into the card's content description. Mode 1 enables and
 * dims the move-down button from a Boolean, and any other mode does the same for the move-up
 * button. invoke only casts the value and dispatches; every branch returns Unit.
 */
package app.elnemex;

import android.content.res.Resources;
import android.view.View;

import com.welsarix.duomobile.ui.move_account.ElneMexCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import push.FormattedAnnouncement;


public final class ElneMexCardEnabledBinder extends Lambda<Object> implements Function1<Object, Object> {
  public final int mode;
  public final ElneMexCardView cardView;

  public ElneMexCardEnabledBinder(ElneMexCardView elneMexCardView, int i) {
    super(1);
    this.mode = i;
    this.cardView = elneMexCardView;
  }

  public final void onEnabledChanged(Boolean it) {
    // Disabled buttons are drawn at 60% opacity and enabled ones fully opaque, so the state is
    // visible as well as enforced.
    float disabledAlpha = 0.6F;
    ElneMexCardView cardView = this.cardView;
    switch (this.mode) {
      case 1: {
        View button = cardView.getBinding().moveDownButton;
        // A null Boolean throws here, before the button is changed.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        button.setEnabled(it);
        button.setAlpha(it.booleanValue() ? 1.0F : disabledAlpha);
        return;
      }
      default: {
        View button = cardView.getBinding().moveUpButton;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        button.setEnabled(it);
        button.setAlpha(it.booleanValue() ? 1.0F : disabledAlpha);
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (this.mode) {
      case 0: {
        FormattedAnnouncement it = (FormattedAnnouncement) obj;
        View view = this.cardView;
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Formatting needs the card's Resources to resolve the string resource and its arguments.
        view.setContentDescription(it.format(resources));
        return unit;
      }
      case 1:
        onEnabledChanged((Boolean) obj);
        return unit;
      default:
        onEnabledChanged((Boolean) obj);
        return unit;
    }
  }
}
