package com.welsarix.duomobile.ui.add_account;

/**
 * Declares no members, so it carries no state or behavior.
 */
public final class AddAccountListItemDuoCompanion {
}
