/*
 * Wraps one of three composable calls as a two-argument lambda so Compose can run it again later,
 * choosing by the kind field. invoke unpacks the Composer and the changed flags and delegates to
 * renderContent. renderContent passes the stored modifier, argument, flags and index on to
 * TitleText, BodyText or BackupStatus.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import app.events.BackupStatusViewModel;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import bindings.ViewBindings;

import kotlin.Unit;

public final class ArgComposableLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
  /**
   * 0 selects TitleText, 1 selects BodyText, and any other value selects BackupStatus.
   */
  public final int kind;
  public final Modifier owner;
  /**
   * Must be a String for kinds 0 and 1 and a BackupStatusViewModel otherwise, or the cast in
   * renderContent throws ClassCastException.
   */
  public final Object argument;
  public final int changed;
  public final int index;

  public ArgComposableLambda(Modifier modifier, Object argument, int changed, int index, int kind) {
    super(2);
    this.kind = kind;
    this.owner = modifier;
    this.argument = argument;
    this.changed = changed;
    this.index = index;
  }

  /**
   * The changedFlags argument is not used; the stored changed value gets bit 0 set and goes
   * through updateChangedFlags, so a stored 4 becomes 5 before the call.
   */
  public final void renderContent(Composer composer, int changedFlags) {
    int flags = this.kind;
    Modifier modifier = this.owner;
    int defaultIndex = this.index;
    int changedValue = this.changed;
    Object value = this.argument;
    switch (flags) {
      case 0:
        ViewBindings.TitleText(modifier, (String)value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1), defaultIndex);
        return;
      case 1:
        ViewBindings.BodyText(modifier, (String)value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1), defaultIndex);
        return;
      default:
        ViewBindings.BackupStatus(modifier, (BackupStatusViewModel)value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1), defaultIndex);
        return;
    }
  }

  /**
   * All three branches behave the same: each renders and returns Unit, and the second argument
   * must be a Number or the cast throws.
   */
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Unit unit = Unit.INSTANCE;
    int flags = this.kind;
    switch (flags) {
      case 0:
        renderContent((Composer)composerArg, ((Number)changedArg).intValue());
        return unit;
      case 1:
        renderContent((Composer)composerArg, ((Number)changedArg).intValue());
        return unit;
      default:
        renderContent((Composer)composerArg, ((Number)changedArg).intValue());
        return unit;
    }
  }
}
