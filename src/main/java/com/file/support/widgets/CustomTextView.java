/*
 * Text view whose background is rebuilt from its five public fields each time one of the setters
 * runs. The result is a StateListDrawable with a selected shape and a default shape, both using
 * the same radius and stroke. Assigning the fields directly changes nothing until the next setter
 * call.
 */
package com.file.support.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatTextView;

/**
 * A text with a rounded, stroked background built from the colours, radius and stroke set on it;
 * the selected state uses the selected background colour.
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Colours start at 0, which is fully transparent, until they are set.
     */
    public int backGroundColor;
    public int backGroundSelectedColor;
    public int radius;
    public int stroke;
    public int strokeColor;

    public CustomTextView(Context context) {
        super(context);
    }

    public void setBackGroundColor(int color) {
        this.backGroundColor = color;
        updateBackground();
    }

    public void setBackGroundSelectedColor(int color) {
        this.backGroundSelectedColor = color;
        updateBackground();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
        updateBackground();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // The selected entry must come before the empty default entry. A StateListDrawable uses
        // the first matching entry, and the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_selected}, createShape(backGroundSelectedColor));
        drawable.addState(new int[]{}, createShape(backGroundColor));
        setBackground(drawable);
    }

    private GradientDrawable createShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        // A stroke of 0, the default, draws no border.
        shape.setStroke(stroke, strokeColor);
        shape.setColor(color);
        return shape;
    }
}
