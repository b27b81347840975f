/*
 * Captures a modifier, a boolean, a one-argument callback and Compose flags so one of three
 * composables can be run again later. Kind 0 calls CollectionUtils.ToggleRow, kind 1 calls
 * ViewBindings.SwitchSetting, and any other kind calls ComposeHelpers.ListenerServiceSection.
 * invoke casts its two arguments to a Composer and an int and hands them to renderContent.
 * renderContent forwards the stored fields unchanged apart from adjusting the flags.
 */
package app.compose;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import collections.CollectionUtils;

import bindings.ViewBindings;

import app.ui.helpers.ComposeHelpers;

import kotlin.Unit;

public final class SwitchComposableLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
  public final int kind;
  public final Modifier owner;
  /**
   * Passed as the second argument of whichever composable is chosen; this class never inspects it.
   */
  public final boolean forced;
  public final Function1 content;
  public final int changed;
  public final int index;

  public SwitchComposableLambda(Modifier modifier, boolean forced, Function1 content, int changed, int index, int kind) {
    super(2);
    this.kind = kind;
    this.owner = modifier;
    this.forced = forced;
    this.content = content;
    this.changed = changed;
    this.index = index;
  }

  /**
   * The changedFlags parameter is ignored; the stored changed value gets bit 0 set and passes
   * through updateChangedFlags, so a stored 0 becomes 1.
   */
  public final void renderContent(Composer composer, int changedFlags) {
    int flags = this.kind;
    switch (flags) {
      case 0:
        Modifier rowModifier = this.owner;
        boolean rowForced = this.forced;
        Function1 rowContent = this.content;
        int rowChanged = this.changed;
        int rowIndex = this.index;
        CollectionUtils.ToggleRow(rowModifier, rowForced, rowContent, composer, RecomposeScopeImplKt.updateChangedFlags(rowChanged | 1), rowIndex);
        return;
      case 1:
        // Same call shape as the other two branches, reading the fields directly instead of
        // copying them into locals first.
        ViewBindings.SwitchSetting(this.owner, this.forced, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.index);
        return;
      default:
        Modifier sectionModifier = this.owner;
        boolean sectionForced = this.forced;
        Function1 sectionContent = this.content;
        int sectionChanged = this.changed;
        int sectionIndex = this.index;
        ComposeHelpers.ListenerServiceSection(sectionModifier, sectionForced, sectionContent, composer, RecomposeScopeImplKt.updateChangedFlags(sectionChanged | 1), sectionIndex);
        return;
    }
  }

  /**
   * Every branch does the same thing and returns Unit; the Composer cast and the Number cast throw
   * on arguments of another type.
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
