package com.welsarix.duokit.model

/**
 * Contains a set of interfaces used to delineate between the different alert types that can be
 * presented to the user.
 */
object PushBarModel {

    /**
     * Base interface for the various alert push notification types.
     */
    interface PushBarDisplayBucket

    /**
     * Interface for push notifications resulting from detected suspicious activity. Implementing
     * classes describe the specific activity that was detected.
     */
    interface SecurityAlertPushBarDisplayBucket : PushBarDisplayBucket

    /**
     * Describes the push received following a detected attempt to reset the associated user
     * account's password
     */
    object PasswordResetBucket : PushBarDisplayBucket, SecurityAlertPushBarDisplayBucket

    /**
     * Describes the push sent confirming that a user enabled a bypass code on their account
     */
    object BypassCodeBucket : PushBarDisplayBucket, SecurityAlertPushBarDisplayBucket

    /**
     * Describes the push received following a detected change in MFA authentication device
     */
    object DeviceChangeBucket : PushBarDisplayBucket, SecurityAlertPushBarDisplayBucket

    /**
     * Describes the push received following a detected attempt to modify the associated
     * user account's identifying information
     */
    object IdentityVerificationBucket : PushBarDisplayBucket, SecurityAlertPushBarDisplayBucket

    /**
     * Describes a normal login request push notification.
     */
    object LoginRequestBucket : PushBarDisplayBucket
}
