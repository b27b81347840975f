/*
 * Renders one row of the add-account list. Given the row index, it reads the item from items,
 * builds or reuses a click action that binds onItemClick, the item and dialogState, and draws the
 * row with AddAccountComposables2.accountRow. Change flags for the scope and the index decide
 * whether the body runs or the composer skips to the end of the group.
 */
package unnamed;

import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import java.util.ArrayList;

public final class AddAccountItemsComposable implements Invokable4 {
   public final ArrayList items;
   public final SuspendFunction2 onItemClick;
   public final EventSink dialogState;
   public final ArrayList itemsSource;

   public AddAccountItemsComposable(ArrayList items, SuspendFunction2 onItemClick, EventSink dialogState, ArrayList itemsSource) {
      this.items = items;
      this.onItemClick = onItemClick;
      this.dialogState = dialogState;
      this.itemsSource = itemsSource;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      int dirty;
      // When the caller passed no flags for the scope slot, composer.changed(scope) adds 4 on a
      // change and 2 otherwise. The index slot below works the same way with 32 and 16.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInt(index) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         AddAccountListItem item = (AddAccountListItem)this.items.get(index);
         composer.startReplaceGroup(980482441);
         SuspendFunction2 onItemClick = this.onItemClick;
         boolean invalid = composer.changed(onItemClick) | composer.changed(item);
         EventSink dialogState = this.dialogState;
         boolean anyChanged = invalid | composer.changed(dialogState);
         Object action = composer.rememberedValue();
         // The action is rebuilt only when onItemClick, the item or dialogState changed, or when
         // the remembered slot still holds ImageConstants.DEFAULT_CONFIG. An unchanged row keeps
         // the same action instance.
         if (anyChanged || action == ImageConstants.DEFAULT_CONFIG) {
            action = new AddAccountClickAction(onItemClick, item, dialogState);
            composer.updateRememberedValue(action);
         }

         // The last-row flag compares this item with the last element of itemsSource, not of
         // items.
         AddAccountComposables2.accountRow(item, (Action)action, EntryMatcher.areEqual(item, CollectionUtilsKt.lastItem(this.itemsSource)), composer, 0);
         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
