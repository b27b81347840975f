/*
 * Declares an empty final subclass of BaseViewModel that adds no members of its own.
 */
package app.accountadd;

import com.welsarix.duomobile.ui.base.BaseViewModel;

public final class LegacyRestoreStartFragment extends BaseViewModel {
}
