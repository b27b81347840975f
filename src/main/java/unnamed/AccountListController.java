/*
 * Keeps a map of account card view models and updates their layout. On each update, every card is
 * told whether to use single-column mode, which applies when the resource column count is 1 and
 * there are more than two accounts. The constructor wraps the system clipboard in a GroupedStore
 * and starts with an empty map.
 */
package unnamed;

import android.content.ClipboardManager;

import com.welsarix.duomobile.R;

import java.util.Iterator;
import java.util.Map;

public final class AccountListController {

    public final AppComponentHolder appComponentHolder;

    public final GroupedStore clipboard;

    public Map accounts;
    public boolean initialized;

    public final void updateCardLayout() {
        Iterator iterator = this.accounts.values().iterator();

        while(iterator.hasNext()) {
            AccountCardViewModel card = (AccountCardViewModel)iterator.next();
            int columns = this.appComponentHolder.application.getResources().getInteger(R.integer.account_card_columns);
            // Example: 1 column and 3 accounts gives true, while 2 columns, or 2 accounts, gives
            // false.
            boolean isSingleColumn = columns == 1 && this.accounts.entrySet().size() > 2;
            // The listener is only updated when copyInProgress differs from the computed value;
            // copyInProgress then stores it.
            if (isSingleColumn != card.copyInProgress) {
                card.onLongClickListener.setSingleColumn(isSingleColumn);
                card.copyInProgress = isSingleColumn;
            }

            card.updateMenuVisibility();
        }

    }

    public AccountListController(AppComponentHolder appComponentHolder) {
        this.appComponentHolder = appComponentHolder;
        Object systemService = this.appComponentHolder.application.getSystemService("clipboard");
        this.clipboard = new GroupedStore((ClipboardManager)systemService);
        this.accounts = EmptyMapValue.INSTANCE;
        this.initialized = true;
    }
}
