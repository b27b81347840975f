/*
 * Receives the pending request count for a DuoPushBar and updates the bar. A count of zero hides
 * the bar, and any other count shows it with the number and a singular or plural prompt. The other
 * two callbacks only pass a text built from the event to c.a.a_2.
 */
package com.welsarix.duomobile.screens;

import b.f_2;

final class DuoPushBar$1 implements f_2 {
    final DuoPushBar bar;

    DuoPushBar$1(DuoPushBar bar) {
        this.bar = bar;
    }

    @Override
    public final void a(Object value) {
        Integer count = (Integer)value;
        c.a.a_2.b("onNext: " + count);
        // 8 and 0 are View.GONE and View.VISIBLE. For example, a count of 3 shows the bar, sets
        // the count label to "3" and picks the plural prompt; only exactly 1 uses the singular
        // one.
        if (count.intValue() == 0) {
            this.bar.setVisibility(8);
        } else {
            this.bar.setVisibility(0);
            this.bar.duoPushCountLabel.setText(String.valueOf(count));
            if (count.intValue() == 1) {
                this.bar.duoPushLabel.setText("Request waiting. Tap to respond...");
            } else {
                this.bar.duoPushLabel.setText("Requests waiting. Tap to respond...");
            }
        }

    }

    @Override
    public final void b() {
        c.a.a_2.c("onCompleted");
    }

    @Override
    public final void a(Throwable error) {
        c.a.a_2.d("onError: " + error.getMessage());
    }
}
