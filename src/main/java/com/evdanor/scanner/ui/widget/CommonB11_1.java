/*
 * Shows a rounded-rectangle check box image: an outlined box when not selected, and a filled box
 * with a tinted check icon when selected, switched by the view's selected state through a
 * StateListDrawable. The drawable is built from XML attributes only in the two-argument
 * constructor, so the other constructors leave the image empty. Callers toggle it with
 * setSelected.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evdanor.scanner.R;
import com.evdanor.scanner.utils.DisplayUtil;

public class CommonB11_1 extends androidx.appcompat.widget.AppCompatImageView {

    public CommonB11_1(@NonNull Context context) {
        super(context);
    }

    public CommonB11_1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonB11_1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs) {
        // Without attributes there is nothing to read, and no drawable is set.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CommonB11_1);
        int roundDefault = DisplayUtil.dp2px(10);
        // One corner radius, 10dp by default, is shared by both states so the box keeps its shape
        // when toggled.
        int round = typedArray.getDimensionPixelSize(R.styleable.CommonB11_1_b11_1_round,
                roundDefault);
        GradientDrawable unSelectDrawable = new GradientDrawable();
        unSelectDrawable.setShape(GradientDrawable.RECTANGLE);
        unSelectDrawable.setCornerRadius(round);
        int unSelectColor = typedArray.getColor(R.styleable.CommonB11_1_b11_1_unSelect_color,
                ContextCompat.getColor(getContext(), R.color.c4));
        int unSelectWidthDefault = DisplayUtil.dp2px(2);
        int unSelectWidth = typedArray.getDimensionPixelSize(R.styleable.CommonB11_1_b11_1_unSelect_stroke,
                unSelectWidthDefault);
        boolean select = typedArray.getBoolean(R.styleable.CommonB11_1_b11_1_select, false);
        // Only a stroke is set on this drawable, which makes the unselected state an outline.
        unSelectDrawable.setStroke(unSelectWidth, unSelectColor);

        GradientDrawable selectDrawable = new GradientDrawable();
        selectDrawable.setShape(GradientDrawable.RECTANGLE);
        selectDrawable.setCornerRadius(round);
        int bgColor = typedArray.getColor(R.styleable.CommonB11_1_b11_1_Select_color,
                ContextCompat.getColor(getContext(), R.color.c5));
        selectDrawable.setColor(bgColor);


        // 对号
        int checkResId = R.drawable.svg_correct;
        int checkTintColor = typedArray.getColor(R.styleable.CommonB11_1_b11_1_check_color,
                ContextCompat.getColor(getContext(), R.color.white));

        // Returns null if the icon cannot be loaded.
        Drawable checkDrawableTint = DrawableUtils.setTintDrawableColorInt(getContext(), checkResId,
                checkTintColor);

        LayerDrawable layerDrawable =
                new LayerDrawable(new Drawable[]{selectDrawable, checkDrawableTint});
        int marginDefault = DisplayUtil.dp2px(5);
        // The inset applies to layer 1, the check icon, leaving 5dp on each side inside the filled
        // box.
        layerDrawable.setLayerInset(1,marginDefault, marginDefault, marginDefault, marginDefault);

        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] selected = new int[]{android.R.attr.state_selected};
        int[] normal = new int[0];
        // StateListDrawable picks the first matching entry, and the empty state array matches
        // every state, so the selected entry must be added before it.
        stateListDrawable.addState(selected, layerDrawable);
        stateListDrawable.addState(normal, unSelectDrawable);
        setImageDrawable(stateListDrawable);
        typedArray.recycle();
        // Called after the drawable is set, so the b11_1_select attribute picks the matching entry
        // right away.
        setSelected(select);
    }
}
