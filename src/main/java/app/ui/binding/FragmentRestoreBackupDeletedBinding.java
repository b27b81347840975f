/*
 * Binds the backup-deleted screen: a constraint layout root, the nested binding of an included
 * messaging layout, and two buttons. The static inflate delegates to the factory's shared INFLATER
 * function, so callers get a fully built instance in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.restore.thirdparty.RestoreBackupDeletedBindingFactory;

/**
 * View binding of {@code fragment_restore_backup_deleted}: the included message part and the two
 * help links.
 */
public final class FragmentRestoreBackupDeletedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This is a nested binding rather than a view, so the included layout's own views are reached
     * through the MessagingBinding's fields.
     */
    public final MessagingBinding fragmentMessagingLayout;
    public final Button learnMoreAboutSetPwButton;
    public final Button learnMoreReconnectButton;

    public FragmentRestoreBackupDeletedBinding(ConstraintLayout rootView, MessagingBinding fragmentMessagingLayout,
            Button learnMoreAboutSetPwButton, Button learnMoreReconnectButton) {
        this.rootView = rootView;
        this.fragmentMessagingLayout = fragmentMessagingLayout;
        this.learnMoreAboutSetPwButton = learnMoreAboutSetPwButton;
        this.learnMoreReconnectButton = learnMoreReconnectButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The three arguments pass unchanged to the factory's INFLATER, which builds the views and
     * this binding.
     */
    public static FragmentRestoreBackupDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return RestoreBackupDeletedBindingFactory.INFLATER.invoke(inflater, parent, attachToParent);
    }
}
