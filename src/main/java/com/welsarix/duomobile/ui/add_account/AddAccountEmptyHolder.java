/*
 * Declares a final class with an empty body that no class can extend.
 */
package com.welsarix.duomobile.ui.add_account;

public final class AddAccountEmptyHolder
{
}
