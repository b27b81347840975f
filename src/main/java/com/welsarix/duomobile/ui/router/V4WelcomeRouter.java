/*
 * Holds the enrollment settings and the push transaction repository, and answers whether the
 * upgrade welcome screen is still due by reading a boolean preference that defaults to false.
 * PostUpgradeWelcomeAction is a family of Parcelable next steps: ShowNextTransaction as a shared
 * instance, ResumeGardeLia carrying a Bundle, and AddAccount carrying a URL string. Each has its
 * own CREATOR, so it can travel inside a Bundle or Intent. tryNavigate turns a failing navigation
 * call into a false result instead of an exception.
 */
package com.welsarix.duomobile.ui.router;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.navigation.NavController;

import common.mobile.app.settings.EnrollmentSettings;
import common.mobile.app.ui.enrollment.EnrollmentNavigator;
import common.mobile.shared.push.PushTransactionRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides whether the V4 upgrade welcome screen still has to be shown.
 */
public final class V4WelcomeRouter {

    /**
     * Next step to be performed once the welcome screen has been acknowledged.
     */
    @Keep
    public abstract static class PostUpgradeWelcomeAction implements Parcelable {
        /**
         * Subclasses call the marker constructor with null, which delegates here; the marker value
         * is never read.
         */
        private PostUpgradeWelcomeAction() {
        }

        public PostUpgradeWelcomeAction(DefaultConstructorMarker marker) {
            this();
        }

        public static final class ShowNextTransaction extends PostUpgradeWelcomeAction {
            public ShowNextTransaction() {
                super(null);
            }

            /**
             * Every ShowNextTransaction read from a parcel with a nonzero marker is this instance.
             * The class keeps identity equals, so comparing against INSTANCE works after a round
             * trip.
             */
            public static final PostUpgradeWelcomeAction.ShowNextTransaction INSTANCE = new PostUpgradeWelcomeAction.ShowNextTransaction();

            public static final Parcelable.Creator<PostUpgradeWelcomeAction.ShowNextTransaction> CREATOR = new PostUpgradeWelcomeAction.ShowNextTransaction.ShowNextTransactionCreator();

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int flags) {
                // Only a presence marker is written. createFromParcel returns INSTANCE for any
                // nonzero int and null for 0.
                parcel.writeInt(1);
            }

            public static final class ShowNextTransactionCreator implements Parcelable.Creator {
                @Override // android.os.Parcelable.Creator
                public Object createFromParcel(Parcel in) {
                    if (in.readInt() != 0) {
                        return PostUpgradeWelcomeAction.ShowNextTransaction.INSTANCE;
                    }
                    return null;
                }

                @Override // android.os.Parcelable.Creator
                public Object[] newArray(int size) {
                    return new PostUpgradeWelcomeAction.ShowNextTransaction[size];
                }
            }
        }

        public static final class ResumeGardeLia extends PostUpgradeWelcomeAction {
            /**
             * May be null; hashCode then gives 0, and equals treats two null bundles as equal.
             */
            public final Bundle argBundle;

            public ResumeGardeLia(Bundle argBundle) {
                super(null);
                this.argBundle = argBundle;
            }

            public static final Parcelable.Creator<PostUpgradeWelcomeAction.ResumeGardeLia> CREATOR = new PostUpgradeWelcomeAction.ResumeGardeLia.ResumeGardeLiaCreator();

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            @Override // java.lang.Object
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof PostUpgradeWelcomeAction.ResumeGardeLia) {
                        PostUpgradeWelcomeAction.ResumeGardeLia resumeGardeLia = (PostUpgradeWelcomeAction.ResumeGardeLia) other;
                        // Bundle keeps Object.equals, so two actions are equal only when they hold
                        // the same Bundle instance or both hold null. A Bundle read back from a
                        // parcel is a new object, so the copy is not equal to the original.
                        if (Intrinsics.areEqual(this.argBundle, resumeGardeLia.argBundle)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public int hashCode() {
                // A null bundle hashes to 0. Otherwise Bundle's identity hash is used, which
                // agrees with the identity-based equals above.
                Bundle bundle = this.argBundle;
                if (bundle != null) {
                    return bundle.hashCode();
                }
                return 0;
            }

            @Override // java.lang.Object
            public String toString() {
                StringBuilder builder = new StringBuilder("ResumeGardeLia(argBundle=");
                builder.append(this.argBundle);
                builder.append(")");
                return builder.toString();
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int flags) {
                // writeBundle and readBundle carry a null bundle through as null.
                parcel.writeBundle(this.argBundle);
            }

            public static final class ResumeGardeLiaCreator implements Parcelable.Creator {
                @Override // android.os.Parcelable.Creator
                public Object createFromParcel(Parcel in) {
                    // Reads back the single Bundle that writeToParcel wrote.
                    return new PostUpgradeWelcomeAction.ResumeGardeLia(in.readBundle());
                }

                @Override // android.os.Parcelable.Creator
                public Object[] newArray(int size) {
                    return new PostUpgradeWelcomeAction.ResumeGardeLia[size];
                }
            }
        }

        public static final class AddAccount extends PostUpgradeWelcomeAction {
            /**
             * Compared by string content in equals, unlike the Bundle in ResumeGardeLia, so an
             * unparcelled copy equals the original.
             */
            public final String addAccountUrl;

            public AddAccount(String addAccountUrl) {
                super(null);
                this.addAccountUrl = addAccountUrl;
            }

            public static final Parcelable.Creator<PostUpgradeWelcomeAction.AddAccount> CREATOR = new PostUpgradeWelcomeAction.AddAccount.AddAccountCreator();

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            @Override // java.lang.Object
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof PostUpgradeWelcomeAction.AddAccount) {
                        PostUpgradeWelcomeAction.AddAccount addAccount = (PostUpgradeWelcomeAction.AddAccount) other;
                        if (Intrinsics.areEqual(this.addAccountUrl, addAccount.addAccountUrl)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public int hashCode() {
                String str = this.addAccountUrl;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override // java.lang.Object
            public String toString() {
                StringBuilder builder = new StringBuilder("AddAccount(addAccountUrl=");
                builder.append(this.addAccountUrl);
                builder.append(")");
                return builder.toString();
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int flags) {
                // A null URL is written and read back as null, matching the null handling in
                // equals and hashCode.
                parcel.writeString(this.addAccountUrl);
            }

            public static final class AddAccountCreator implements Parcelable.Creator {
                @Override // android.os.Parcelable.Creator
                public Object createFromParcel(Parcel in) {
                    return new PostUpgradeWelcomeAction.AddAccount(in.readString());
                }

                @Override // android.os.Parcelable.Creator
                public Object[] newArray(int size) {
                    return new PostUpgradeWelcomeAction.AddAccount[size];
                }
            }
        }
    }

    /**
     * Its preferences hold the welcome-seen flag that shouldShowWelcome reads.
     */
    public final EnrollmentSettings enrollmentSettings;
    public EnrollmentNavigator navigator;
    public String pendingKey;
    public final PushTransactionRepository pushTransactionRepository;

    public V4WelcomeRouter(EnrollmentSettings enrollmentSettings, PushTransactionRepository pushTransactionRepository) {
        this.enrollmentSettings = enrollmentSettings;
        this.pushTransactionRepository = pushTransactionRepository;
    }

    // Returns whether the controller accepted the destination
    public final boolean tryNavigate(NavController controller, int destinationId) {
        boolean navigated = false;
        // Any Throwable from the call, errors included, is swallowed. navigated then stays false,
        // because the assignment after the call is skipped.
        try {
            controller.d(destinationId);
            navigated = true;
        } catch (Throwable ignored) {
        }
        return navigated;
    }

    public final boolean shouldShowWelcome() {
        // When the preference has never been written, getBoolean returns the default false and the
        // method returns true. So the welcome stays due until something stores true under this
        // key.
        return !(this.enrollmentSettings.preferences.getBoolean("has-seen-v4-upgrade-welcome-screen", false));
    }
}
