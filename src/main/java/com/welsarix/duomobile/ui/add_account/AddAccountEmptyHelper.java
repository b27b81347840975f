/*
 * Declares a final class whose body is empty, so nothing can extend it.
 */
package com.welsarix.duomobile.ui.add_account;

public final class AddAccountEmptyHelper
{
}
