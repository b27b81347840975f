/*
 * Handles the outcome of a manual third-party activation started from onKeyEntry. b shows a
 * confirmation toast and returns to the account list. a(Throwable) logs the error and records its
 * class name. a(Object) records the activation under method MANUAL.
 */
package com.welsarix.duomobile.screens.manual_activation;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import b.f_2;

import com.welsarix.duokit.ActivationMethod;
import com.welsarix.duomobile.screens.AccountListActivity;
import com.welsarix.duomobile.util.AnalyticsTracker;

final class ThirdPartyManualActivationView$1
    implements f_2
{
    final ThirdPartyManualActivationView activationView;

    ThirdPartyManualActivationView$1(ThirdPartyManualActivationView activationView)
    {
        this.activationView = activationView;
    }

    @Override
    public final void b()
    {
        Toast.makeText(this.activationView.getContext(), "Account added successfully.", Toast.LENGTH_LONG).show();

        // The list is started only from an Activity context, because starting an activity from any
        // other context without FLAG_ACTIVITY_NEW_TASK throws.
        if ((this.activationView.getContext() instanceof Activity))
        {
            Intent listIntent = new Intent(this.activationView.getContext(), AccountListActivity.class);
            // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing AccountListActivity
            // and hands that instance the intent, rather than creating a second one.
            listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.activationView.getContext().startActivity(listIntent);
        }
    }

    @Override
    public final void a(Throwable throwable)
    {
        c.a.a_2.a(throwable, throwable.getMessage());
        AnalyticsTracker.trackActivationError(this.activationView.getContext(), ActivationMethod.MANUAL.name(), throwable.getClass().getName());
    }

    @Override
    public final void a(Object o)
    {
        AnalyticsTracker.trackActivation(this.activationView.getContext(), ActivationMethod.MANUAL.name(), "Third Party");
    }
}
