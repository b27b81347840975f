/*
 * Shows a bar with the number of pending pushes and hides itself when that number is zero. The
 * constructor takes a serializer and push manager from the application component, and
 * onFinishInflate binds the two labels. onAttachedToWindow hands a callback object to the chain
 * built from pushManager.pushCount and keeps it in observer. onDetachedFromWindow, when observer
 * is set, passes that object's a_4 field to i0.c.y.i.g.a.
 */
package com.welsarix.duomobile.push;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.mobile.MobileApplication;
import app.lib.mobile.push.PushBarRunnable;
import app.lib.kit.push.PushManager;
import c.d.e.k;

import com.welsarix.duomobile.R;

import i0.c.f0.a;
import i0.c.g;

public class DuoPushBar extends RelativeLayout {

    public static final int ZERO_COUNT = 0;
    public final Context context;
    public final k serializer;
    public final PushManager pushManager;
    @BindView public TextView duoPushCountLabel;
    @BindView public TextView duoPushLabel;
    public a observer;

    public DuoPushBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The application context must be a MobileApplication; any other type makes this cast
        // throw ClassCastException.
        serializer = ((MobileApplication)context.getApplicationContext()).getComponent().serializer();
        pushManager = ((MobileApplication)context.getApplicationContext()).getComponent().pushManager();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        g<Integer> pushCounts = pushManager.pushCount
                .h(i0.c.a.BUFFER)
                .i(i0.c.t.a.a.a())
                .j();
        a newObserver = new a() {
            @Override
            public void a() {
                p0.a.a.d("onCompleted");
            }

            @Override
            public void b(Throwable e) {
                p0.a.a.b("onError: " + e.getMessage());
            }

            @Override
            public void d(Object o) {
                // Each item is cast to Integer: 0 hides the bar, 1 shows "1" with the singular
                // label, and 3 shows "3" with the plural label.
                Integer newCount = (Integer) o;
                p0.a.a.a("onNext: " + newCount);
                if (newCount == ZERO_COUNT) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    duoPushCountLabel.setText(String.valueOf(newCount));
                    if (newCount == 1) {
                        duoPushLabel.setText(R.string.PUSH_LABEL_TEXT_SINGULAR);
                    } else {
                        duoPushLabel.setText(R.string.PUSH_LABEL_TEXT_PLURAL);
                    }
                    // Every nonzero update posts its own PushBarRunnable 4000 ms later on the
                    // current thread's looper, so quick successive updates queue several
                    // runnables.
                    new Handler().postDelayed(new PushBarRunnable(DuoPushBar.this), 4000L);
                }
            }
        };
        pushCounts.c(newObserver);
        observer = newObserver;
    }

    @Override
    public void onDetachedFromWindow() {
        if (observer != null) {
            i0.c.y.i.g.a(observer.a_4);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The labels stay null until this binding runs, and the count callback writes to them.
        ButterKnife.bind(this, this);
    }

}
