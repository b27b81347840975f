/*
 * Binds a remediation list item's number, header and body views by id, and makes the link button
 * open the store listing for this app's package id.
 */
package com.welsarix.duomobile.security_checkup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import c.d.a.b.d.c_2;
import c.d.a.b.d.d;

import com.welsarix.duomobile.R;

import g0.b.b;

public class MitaLinRemediationListItem_ViewBinding implements Unbinder {
  public MitaLinRemediationListItem_ViewBinding(final
      com.welsarix.duomobile.security_checkup.MitaLinRemediationListItem target,
      View source) {
    target.textViewNumber = source.findViewById(R.id.device_attr_remediation_list_item_number);

    target.textViewHeader = source.findViewById(R.id.device_attr_remediation_list_item_header);

    target.textViewBody = source.findViewById(R.id.device_attr_remediation_list_item_body);

    View linkView = source.findViewById(R.id.device_attr_remediation_list_item_link);
    // The same view is stored as the button and given the click handler.
    target.buttonLink = (Button) linkView;
    linkView.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        Context context = target.context;
        // One intent serves both attempts, and only its data changes between them.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Prefer the store app when Play services are available and it can handle the link
        if (c_2.d_4.c(context, d.a_4) == 0) {
          intent.setData(Uri.parse("market://details?id=com.welsarix.duomobile"));
          if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return;
          }
        }
        // This is the fallback when the check fails or no activity resolves the market URI; the
        // https store page is started without a resolve check.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welsarix.duomobile"));
        context.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
