/*
 * Draws a countdown ring into an offscreen bitmap, then copies that bitmap to the screen on each
 * draw. restartTimer resets the duration and progress, creates a fresh CountdownTimerState and
 * cancels a running animator. onDraw reads the colour, text alpha, sweep angle and label from that
 * state. onSizeChanged must run before onDraw, because it creates the bitmap, its canvas and both
 * rectangles that onDraw paints with. The ring is a filled pie slice whose centre is erased by a
 * CLEAR-mode oval, leaving a band with the label centred inside.
 */
package com.welsarix.duomobile.account_list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.core.mobile.accountlist.CountdownTimerState;

import com.welsarix.duomobile.R;

import f0.a0.f;

public class CountdownTimerView extends View {
    public Canvas canvas;
    public ValueAnimator animator;
    public Bitmap bitmap;
    public RectF bounds;
    public Paint circlePaint;
    public RectF ovalBounds;
    public Paint textPaint;
    public float progress;
    public long durationMillis;
    public CountdownTimerState timerState;

    public Paint clearPaint;
    public final Context context;

    /**
     * Colour resource id currently applied to circlePaint; onDraw compares the state's colour with
     * it, so the paint is reset only when the resource changes.
     */
    public int circleColor = R.color.countdown_timer_start_color;
    /**
     * Text alpha last applied to textPaint, cached the same way; 255 is fully opaque.
     */
    public int alpha = 255;

    public CountdownTimerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        setupCirclePaint(R.color.countdown_timer_start_color);
        if (this.textPaint == null) {
            Paint paint = new Paint();
            this.textPaint = paint;
            paint.setAntiAlias(true);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 12sp, scaled by the display
            // metrics and truncated to whole pixels.
            this.textPaint.setTextSize((int) TypedValue.applyDimension(2, 12, context.getResources().getDisplayMetrics()));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setColor(context.getColor(R.color.text_primary));
            this.textPaint.setAlpha(255);
        }
        Paint paint2 = new Paint();
        this.clearPaint = paint2;
        paint2.setAntiAlias(true);
        this.clearPaint.setColor(0);
        // The CLEAR transfer mode makes anything this paint draws erase bitmap pixels to
        // transparent, which is how the centre of the ring is hollowed out.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void setupCirclePaint(int i) {
        this.circleColor = i;
        if (this.circlePaint == null) {
            Paint paint = new Paint();
            this.circlePaint = paint;
            paint.setAntiAlias(true);
        }
        this.circlePaint.setColor(getResources().getColor(this.circleColor));
    }

    public void restartTimer(long j) {
        this.durationMillis = j;
        this.progress = 0.0f;
        // The new state starts at progress 0 with the full duration; a running animator is
        // cancelled and dropped so the caller can attach a new one.
        this.timerState = new CountdownTimerState(0.0f, j);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.animator.cancel();
            this.animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Wipes the offscreen bitmap every frame; without this the previous arc and label would
        // remain underneath.
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int color = this.timerState.colorRes;
        if (color != this.circleColor) {
            setupCirclePaint(color);
        }
        int i = this.timerState.textAlpha;
        if (i != this.alpha) {
            this.alpha = i;
            this.textPaint.setAlpha(i);
        }
        float f = this.timerState.sweepAngle;
        // A sweep of zero or less skips the ring and label, so only the cleared bitmap is copied
        // to the screen.
        if (!(f <= 0.0f)) {
            // A start angle of 270 degrees begins the arc at the top; useCenter true makes it a
            // pie slice, which the oval below then cuts out.
            this.canvas.drawArc(this.bounds, 270.0f, f, true, this.circlePaint);
            this.canvas.drawOval(this.ovalBounds, this.clearPaint);
            Canvas canvas2 = this.canvas;
            String str = this.timerState.label;
            float width = canvas2.getWidth() / 2;
            float height = this.canvas.getHeight() / 2;
            float descent = this.textPaint.descent();
            // Ascent is negative, so subtracting half of ascent+descent moves the baseline below
            // the middle; e.g. ascent -30 and descent 8 put it 11 px below centre, which
            // vertically centres the text.
            canvas2.drawText(str, width, (height - ((this.textPaint.ascent() + descent) / 2.0f)), this.textPaint);
            setContentDescription(this.timerState.label);
        }
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, (Paint) null);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The width spec is passed for both axes, so the view is measured as a square sized from
        // its width.
        super.onMeasure(i, i);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The bitmap and canvas are reallocated only when the new size is positive and differs
        // from the old one.
        if (i > 0 && i2 > 0 && (i != i3 || i2 != i4)) {
            this.bitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
            this.bitmap.eraseColor(0);
            this.canvas = new Canvas(this.bitmap);
        }
        this.bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        // The inner oval is inset on every edge by f.r(2, context), so the visible ring is that
        // thick.
        this.ovalBounds = new RectF(this.bounds.left + f.r(2, this.context), this.bounds.top + f.r(2, this.context), this.bounds.right - f.r(2, this.context), this.bounds.bottom - f.r(2, this.context));
        invalidate();
    }

    public interface TimerMarker {
    }
}
