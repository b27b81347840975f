/*
 * Wires a DuoPushBar to its layout by filling both label fields from child views. A tap on the bar
 * opens CheckPushActivity with the current push transaction, serialized through serializer.h, in
 * the "checkpushactivity.push_transaction" extra; when getPushTransaction throws
 * NoSuchElementException the bar is hidden instead.
 */
package com.welsarix.duomobile.push;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

import java.util.NoSuchElementException;

public class DuoPushBar_ViewBinding implements Unbinder {

  public DuoPushBar_ViewBinding(final DuoPushBar target, View unbinder) {
    target.duoPushCountLabel = (TextView)unbinder.findViewById(R.id.duo_push_count_label);
    target.duoPushLabel = (TextView)unbinder.findViewById(R.id.duo_push_label);

    unbinder.findViewById(R.id.duo_push_bar).setOnClickListener(
      new b() {
        @Override
        public void a(View clicked) {
          try {
            Intent intent = new Intent(target.context, CheckPushActivity.class);
            intent.putExtra("checkpushactivity.push_transaction",
                target.serializer.h(target.pushManager.getPushTransaction()));
            target.context.startActivity(intent);
          } catch (NoSuchElementException e) {
            // No pending push left to show
            target.setVisibility(View.GONE);
          }
        }
      });
  }

  /**
   * Nothing is released here, so the click listener and label references remain.
   */
  @Override
  public void unbind() {
  }
}
