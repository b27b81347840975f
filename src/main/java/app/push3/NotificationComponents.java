/*
 * Holds the notification manager and the accounts repository together as one object, rejecting
 * null for either at construction; it has no behavior of its own.
 */
package app.push3;

import androidx.core.app.NotificationManagerCompat;

import app.account.store.AccountsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationComponents {
    public final AccountsRepository accountsRepository;
    public final NotificationManagerCompat notiManagerCompat;

    public NotificationComponents(NotificationManagerCompat notificationManagerCompat, AccountsRepository accountsRepository) {
        // The checks name the parameters, and those names appear in the NullPointerException
        // message.
        Intrinsics.checkNotNullParameter(notificationManagerCompat, "notiManagerCompat");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        this.notiManagerCompat = notificationManagerCompat;
        this.accountsRepository = accountsRepository;
    }
}
