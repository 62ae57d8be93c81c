/*
 * A plain View that draws the same two staggered rings of round dots as the movable button,
 * centred on another view. startShine locates the target relative to this view in window
 * coordinates and records its larger side. It then attaches an update listener that stores the
 * animator's value in progress, resizes outerBounds and innerBounds from it and invalidates.
 * onDraw renders the dots from those fields on every draw. A ShineAnimationListener built with
 * this view is attached once in the constructor.
 */
package com.cytato.hdvideodownloadermp4.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.dispatch.RingAnimator;
import app.dispatch.ShineAnimationListener;

public class ShineView extends View {
    /**
     * Fills the static palette in place; creating one is only for that side effect.
     */
    public static class ShineColors {
        public ShineColors()
        {
            palette[0] = Color.parseColor("#1ea8f7");
            palette[1] = Color.parseColor("#90d3f9");
        }
    }
    public static int[] palette = new int[10];

    public int arcCount = 7;
    public float arcRadius = 20F;
    public float innerOffset = 20F;
    public float strokeWidthFactor = 1.5F;
    public long duration = 1500L;
    public long delay = 200;

    public RingAnimator animator;
    public int startColor = 0;
    public int endColor = 0;
    public RectF outerBounds;
    public RectF innerBounds;
    public Paint mainPaint;
    public Paint whitePaint;
    public Paint innerPaint;
    public float progress;
    public int measuredSide;
    public float strokeRatio = 0.2F;

    public int sweepIndex;
    public int cursor;
    public int unusedSlot;

    public ShineView(Context context, AttributeSet attrs){
        super(context,attrs);
        // Must come before the palette reads; otherwise both colours would be 0.
        new ShineColors();
        startColor = palette[0];
        endColor = palette[1];
        outerBounds = new RectF();
        innerBounds = new RectF();
        startColor = 0;
        endColor = 0;
        startColor = palette[0];
        endColor = palette[1];
        animator = new RingAnimator(duration, strokeWidthFactor, delay);
        ValueAnimator.setFrameDelay(25);
        (this.mainPaint = new Paint()).setColor(this.endColor);
        this.mainPaint.setStrokeWidth(20.0F);
        this.mainPaint.setStyle(Paint.Style.STROKE);
        this.mainPaint.setStrokeCap(Paint.Cap.ROUND);
        ((this.whitePaint = new Paint())).setColor(Color.WHITE);
        this.whitePaint.setStrokeWidth(20.0F);
        this.whitePaint.setStrokeCap(Paint.Cap.ROUND);
        (this.innerPaint = new Paint()).setColor(this.startColor);
        this.innerPaint.setStrokeWidth(10.0F);
        this.innerPaint.setStyle(Paint.Style.STROKE);
        this.innerPaint.setStrokeCap(Paint.Cap.ROUND);
        this.animator.addListener(new ShineAnimationListener(this));
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw does not check for a running animation; before startShine both bounds are empty
        // rectangles at the origin.
        for(int i = 0; i < this.arcCount; ++i) {
            // With 7 arcs, i = 3 and progress 1, the dot starts at 154.29 + 1 = 155.29 degrees;
            // each unit of progress above 1 turns it by arcRadius degrees.
            float fromDegrees = 360.0F / (float)this.arcCount * (float)i + 1.0F + this.arcRadius * (this.progress - 1.0F);
            canvas.drawArc(this.outerBounds, fromDegrees, 0.1F, false, this.mainPaint);
        }

        for(int i = 0; i < this.arcCount; ++i) {
            float fromDegrees = 360.0F / (float)this.arcCount * (float)i + 1.0F - this.innerOffset + this.arcRadius * (this.progress - 1.0F);
            canvas.drawArc(this.innerBounds, fromDegrees, 0.1F, false, this.innerPaint);
        }

        this.mainPaint.setStrokeWidth((this.strokeWidthFactor - this.strokeRatio) * ((float)this.measuredSide * 0.0F));
        this.whitePaint.setStrokeWidth(0.0F);
    }

    /**
     * Centres the two dot rings on the target view and runs the ring animation once; the rings
     * grow from the target's size by the animator's progress (1 to strokeWidthFactor).
     */
    public void startShine(View target) {
        int[] targetLoc = new int[2];
        int[] ownLoc = new int[2];
        target.getLocationInWindow(targetLoc);
        getLocationInWindow(ownLoc);
        // Example: with the target at window x 300, this view at x 40 and the target 100 wide, cx
        // = 300 - 40 + 50 = 310 in this view's coordinates.
        final float cx = targetLoc[0] - ownLoc[0] + target.getWidth() / 2f;
        final float cy = targetLoc[1] - ownLoc[1] + target.getHeight() / 2f;
        measuredSide = Math.max(target.getWidth(), target.getHeight());
        // Cancelling and clearing first means a repeated call replaces the previous update
        // listener instead of adding a second one.
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            // The outer radius is half the larger side times progress, and the inner ring is
            // strokeRatio (20%) smaller: a side of 120 at progress 1.5 gives 90 and 72.
            float outer = measuredSide / 2f * progress;
            float inner = outer * (1f - strokeRatio);
            outerBounds.set(cx - outer, cy - outer, cx + outer, cy + outer);
            innerBounds.set(cx - inner, cy - inner, cx + inner, cy + inner);
            // Requests the redraw that runs onDraw with the new bounds.
            invalidate();
        });
        animator.start();
    }

}
