/*
 * Wires the app-info button in the camera-disabled messaging so that a click opens the system
 * application-details settings screen for this app. The user can grant the camera permission from
 * that screen.
 */
package com.welsarix.duomobile.activation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public final class QRScannerFragment_ViewBinding implements Unbinder {
    public QRScannerFragment_ViewBinding(final QRScannerFragment target, View source) {
        View view;
        view = source.findViewById(R.id.camera_view_app_info_button);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
              Fragment fragment = target;

                  final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                  // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task instead of on
                  // this app's back stack.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  final Context applicationContext = fragment.M0();
                  // The package URI built from this app's package name chooses which app's details
                  // page the settings action opens.
                  intent.setData(Uri.fromParts(
                          "package", applicationContext.getPackageName(), null));
                  fragment.Y0(intent);

            }
        });
    }

    @Override
    public void unbind() {
    }
}
