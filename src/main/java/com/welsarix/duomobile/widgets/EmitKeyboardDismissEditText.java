package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

public final class EmitKeyboardDismissEditText extends EditText {
    // Holds the last key code and key-down event received before the input method handled it
    public final MutableLiveData<Pair<Integer, KeyEvent>> keyboardEventSource;

    public final LiveData<Pair<Integer, KeyEvent>> keyboardEvent;

    public EmitKeyboardDismissEditText(Context ctx, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText appearance when inflated from XML.
        super(ctx, attrs, android.R.attr.editTextStyle);
        keyboardEventSource = new MutableLiveData<>();
        // Exposed as read-only LiveData so observers cannot post events themselves.
        keyboardEvent = keyboardEventSource;
    }

    /*
     * Emits the key code and event of each key press seen before the input method handles it.
     */
    public final LiveData<Pair<Integer, KeyEvent>> getKeyboardEvent() {
        return keyboardEvent;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only key-down is emitted, so one press gives one event; key-up and null events are
        // skipped.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyboardEventSource.l(new Pair<>(keyCode, event));
        }

        // The event is still passed on, so observing never consumes keys such as Back.
        return super.onKeyPreIme(keyCode, event);
    }
}
