/*
 * A FloatingActionButton that acts as its own touch listener, so it can be dragged inside its
 * parent while short taps still count as clicks. When the "YINDAO_2" preference is true (its
 * default), every touch event goes back to the standard button handling instead. While the public
 * animating flag is set, it also draws two rings of round dots from the shared fields progress,
 * outerBounds and innerBounds. On the first such draw it starts a RingAnimator whose update
 * listener is a RingUpdateListener built with this button. The static palette must be filled by
 * creating ButtonColors before any colour is read from it.
 */
package com.cytato.hdvideodownloadermp4.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.dispatch.ButtonAnimationListener;
import app.dispatch.RingAnimator;
import app.dispatch.RingUpdateListener;
import util.PrefUtils;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Its constructor fills the shared static palette in place; the instance holds nothing, so
     * creating one is only for that side effect.
     */
    public static class ButtonColors {
        public ButtonColors()
        {
            palette[0] = Color.parseColor("#FFFF99");
            palette[1] = Color.parseColor("#FFCCCC");
            palette[2] = Color.parseColor("#996699");
            palette[3] = Color.parseColor("#FF6666");
            palette[4] = Color.parseColor("#FFFF66");
            palette[5] = Color.parseColor("#F44336");
            palette[6] = Color.parseColor("#666666");
            palette[7] = Color.parseColor("#CCCC00");
            palette[8] = Color.parseColor("#666666");
            palette[9] = Color.parseColor("#999933");
        }
    }
    /**
     * Static, so every button shares it and each constructor call rewrites the same ten slots;
     * until ButtonColors runs, every entry is 0.
     */
    public static int[] palette = new int[10];


    /**
     * arcCount dots per ring; arcSpread is the rotation in degrees per unit of progress above 1,
     * and innerOffset is how many degrees the inner ring lags the outer one.
     */
    public int arcCount = 7;
    public float arcSpread = 20F;
    public float innerOffset = 20F;
    public float strokeWidthFactor = 1.5F;
    public long duration = 1500L;
    public long delay = 200;

    public RingAnimator animator;
    public int accentColor = 0;
    public int mainColor = 0;
    public RectF outerBounds;
    public RectF innerBounds;
    public Paint mainPaint;
    public Paint whitePaint;
    public Paint innerPaint;
    /**
     * Gates all dot drawing in onDraw; this class only reads it, so no dots appear while it keeps
     * its default false.
     */
    public boolean animating;
    public float progress;
    public int width;
    public int height;
    /**
     * Set on the first animating draw so the animator is wired and started once rather than on
     * every frame.
     */
    public boolean started = false;
    public float strokeRatio = 0.2F;
    public int centerX;
    public int centerY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs){
        super(context,attrs);
        this.setOnTouchListener(this);
        // Must run before the palette reads below, which would otherwise return 0.
        new ButtonColors();
        accentColor = palette[0];
        mainColor = palette[1];
        outerBounds = new RectF();
        innerBounds = new RectF();
        accentColor = 0;
        mainColor = 0;
        // These are the colours in effect: palette[6] for the inner ring's paint and palette[5]
        // for the outer ring's paint.
        accentColor = palette[6];
        mainColor = palette[5];
        animator = new RingAnimator(duration, strokeWidthFactor, delay);
        // setFrameDelay is static, so this frame-delay hint applies to every ValueAnimator in the
        // process, not just this button's.
        ValueAnimator.setFrameDelay(25);
        (this.mainPaint = new Paint()).setColor(this.mainColor);
        this.mainPaint.setStrokeWidth(20.0F);
        this.mainPaint.setStyle(Paint.Style.STROKE);
        // With the round cap, each 0.1-degree arc drawn in onDraw shows as a round dot about as
        // wide as the stroke.
        this.mainPaint.setStrokeCap(Paint.Cap.ROUND);
        ((this.whitePaint = new Paint())).setColor(Color.WHITE);
        this.whitePaint.setStrokeWidth(20.0F);
        this.whitePaint.setStrokeCap(Paint.Cap.ROUND);
        (this.innerPaint = new Paint()).setColor(this.accentColor);
        this.innerPaint.setStrokeWidth(10.0F);
        this.innerPaint.setStyle(Paint.Style.STROKE);
        this.innerPaint.setStrokeCap(Paint.Cap.ROUND);
        // This listener stays: onDraw clears only the update listeners once the ring animation
        // first starts.
        this.animator.addListener(new ButtonAnimationListener(this));
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            if (animating) {
                for (int i = 0; i < arcCount; ++i) {
                    // The i-th dot sits at an even share of 360 degrees plus 1, turned by
                    // arcSpread per unit of progress above 1; with 7 arcs, i = 2 and progress 1.5
                    // it starts at 102.86 + 1 + 10 = 113.86 degrees.
                    float fromDegrees = (360f / arcCount) * i + 1f + arcSpread * (progress - 1f);
                    canvas.drawArc(outerBounds, fromDegrees, 0.1f, false, mainPaint);
                }
                for (int i = 0; i < arcCount; ++i) {
                    // Same spacing, but each inner dot is set back by innerOffset (20 degrees), so
                    // the two rings are staggered.
                    float fromDegrees = ((360f / arcCount) * i + 1f) - innerOffset + arcSpread * (progress - 1f);
                    canvas.drawArc(innerBounds, fromDegrees, 0.1f, false, innerPaint);
                }
                mainPaint.setStrokeWidth(((strokeWidthFactor - strokeRatio) * (width * 0.0F)));
                whitePaint.setStrokeWidth(0.0F);

                // Runs once: it measures the button and stores its centre as integer halves, so a
                // 135-pixel width gives centerX 67. It then replaces any earlier update listener
                // with a fresh RingUpdateListener before restarting the animator.
                if(animator != null && !started) {
                    started = true;
                    width = getMeasuredWidth();
                    height = getMeasuredHeight();
                    centerX = width / 2;
                    centerY = height / 2;
                    animator.removeAllUpdateListeners();
                    animator.cancel();
                    animator.addUpdateListener(new RingUpdateListener(this));
                    animator.start();
                }

            }
    }

    public float downRawX, downRawY;
    public float touchOffsetX, touchOffsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the preference is true, or absent since the default is true, dragging is off and
        // the normal button handling decides the result.
        if (PrefUtils.getBoolean(Base_App.getInstance(), "YINDAO_2", true)) {
            return super.onTouchEvent(event);
        }

        // getAction is not masked, so second-finger down and up events and ACTION_CANCEL fall
        // through to the default branch.
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The offset between the view's position and the finger keeps the grab point under
                // the finger while moving.
                touchOffsetX = view.getX() - downRawX;
                touchOffsetY = view.getY() - downRawY;
                // Returning true claims the gesture, which is what delivers the later MOVE and UP
                // events here.
                return true;

            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();
                // Example: with a parent 1080 wide and a button 168 wide, newX is held within 0 to
                // 912.
                float newX = touchOffsetX + event.getRawX();
                newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent
                float newY = touchOffsetY + event.getRawY();
                newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight, newY); // Don't allow the FAB past the bottom of the parent

                // A zero-duration ViewPropertyAnimator moves the view at once by setting its x and
                // y.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Movement under 10 pixels on both axes counts as a tap. A release 6 right and 4
                // up calls performClick, while one 12 right is a drag and is only consumed.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // A click
                    return performClick();
                } else { // A drag
                    return true;
                }

            default:
                return super.onTouchEvent(event);
        }
    }
}
