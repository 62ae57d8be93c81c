/*
 * A CardView that ignores setPadding and caps its corner radius at half of its smaller side. The
 * cap lets a square card render as a circle and a wide card as a pill. Its margin setters assume
 * the card's parent is a ConstraintLayout.
 */
package com.cytato.hdvideodownloadermp4.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CircleCardView extends CardView {

    public CircleCardView(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Because of this override, padding must go through the CardView content-padding methods.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Don't do anything.
    }

    public void setCardMarginStartEnd(float value) {
        // Throws ClassCastException unless the card sits directly in a ConstraintLayout. Float
        // values are truncated to whole pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        layoutParams.setMarginEnd(((int) value));
        layoutParams.setMarginStart(((int) value));
        this.setLayoutParams(layoutParams);

    }

    public void setCardMarginTop(float value) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        layoutParams.topMargin = (int) value;
        this.setLayoutParams(layoutParams);

    }

    public void setPaddingStart(int start){
    }

    /**
     * Replaces only the left content padding and keeps the current top, right and bottom values.
     */
    public void setContentPaddingLeft(int padding){
        int top = this.getContentPaddingTop();
        int bottom = this.getContentPaddingBottom();
        setContentPadding(padding, top, getContentPaddingRight(), bottom);
    }

    @Override
    public void setRadius(float radius) {

        // Example: a card 200 wide and 101 high has getHeight()/2 equal to 50 by integer division.
        // A radius of 80 is therefore capped at min(101, 200)/2f = 50.5. Before layout both sizes
        // are 0, so any positive radius becomes 0.
        if (radius > getHeight() / 2 ||
                radius > getWidth() / 2) {
            radius = Math.min(getHeight(), getWidth()) / 2f;
        }
        super.setRadius(radius);
    }
}
