/*
 * Draws a translucent dark overlay over the whole view and cuts a transparent circle out of it at
 * a settable center. onSizeChanged recomputes a centered frame rectangle covering 80% of the width
 * and 90% of the height. onDraw rebuilds a rounded-rectangle path from that frame, then fills the
 * mask color and clears the circle. Until setHoleCenter is called, the circle sits at (0, 0).
 */
package com.cytato.hdvideodownloadermp4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;

import androidx.core.content.ContextCompat;

public class MaskView extends View {

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect frameRect = new Rect();
    /**
     * This starting value is replaced in the constructor by the black_70 color resource.
     */
    public int maskColor =   Color.argb(100, 0, 0, 0);
    public Path holePath = new Path();

    public float centerX ;
    public float centerY ;
    public float radius;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer makes the CLEAR transfer mode erase the overlay to transparent, so the
        // content behind the view shows through. Without it, the cleared area would show black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);

        maskColor = ContextCompat.getColor(context, R.color.black_70);

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The hole radius is the dp_36 dimension converted to pixels, and it stays fixed for the
        // view's lifetime.
        radius  = context.getResources().getDimension(R.dimen.dp_36);
    }

    /** Moves the round hole to (x, y) in this view's coordinates and redraws. */
    public void setHoleCenter(float x, float y) {
        centerX = x;
        centerY = y;
        invalidate();
    }



    /**
     * Returns a copy, so callers cannot change the rectangle that onDraw reads.
     */
    public android.graphics.Rect getFrameRect() {
        return new Rect(frameRect);
    }


    /**
     * Used as both the inset and the corner curve size of the rounded frame path.
     */
    static final int POSITION_PADDING = 30;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = frameRect.left;
        int top = frameRect.top;
        int right = frameRect.right;
        int bottom = frameRect.bottom;

        holePath.reset();

        // Example: an 800×1620 frame gives w = 740 and h = 1560. Each side is then 30 + 740 + 30 =
        // 800 wide and 30 + 1560 + 30 = 1620 high, with the corners drawn as quadratic curves.
        int w = right - left - POSITION_PADDING * 2;
        int h = bottom - top - POSITION_PADDING * 2;

        holePath.moveTo(left, top + POSITION_PADDING);
        holePath.rQuadTo(0, -POSITION_PADDING, POSITION_PADDING, -POSITION_PADDING);
        holePath.rLineTo(w, 0);
        holePath.rQuadTo(POSITION_PADDING, 0, POSITION_PADDING, POSITION_PADDING);
        holePath.rLineTo(0, h);
        holePath.rQuadTo(0, POSITION_PADDING, -POSITION_PADDING, POSITION_PADDING);
        holePath.rLineTo(-w, 0);
        holePath.rQuadTo(-POSITION_PADDING, 0, -POSITION_PADDING, -POSITION_PADDING);
        holePath.rLineTo(0, -h);
        holePath.close();

        // Fills the entire canvas first. Drawing the circle with the CLEAR paint then sets those
        // pixels back to transparent.
        canvas.drawColor(maskColor);
        canvas.drawCircle(centerX,centerY,radius,clearPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w = 1000 and h = 1800 give a 800×1620 frame with offsets 100 and 90, so the
        // frame is (100, 90, 900, 1710).
        int frameWidth = (int) (w * 0.8f);
        int frameHeight = (int) (h * 0.9f);

        int leftOffset = (w - frameWidth) / 2;
        int topOffset = (h - frameHeight) / 2;

        frameRect.left = leftOffset ;
        frameRect.top = topOffset;

        frameRect.right = frameWidth + leftOffset ;
        frameRect.bottom = frameHeight + topOffset;




    }


}
