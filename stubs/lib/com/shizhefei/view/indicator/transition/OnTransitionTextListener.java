// Stand-in for com.shizhefei.view.indicator.transition.OnTransitionTextListener (shizhefei's
// indicator library, not served here), written from the app's callers.
package com.shizhefei.view.indicator.transition;

import android.widget.TextView;

/** Text colour and size (sp) of selected and unselected TextView tabs; size only once set. */
public class OnTransitionTextListener {
    private int selectColor, unSelectColor;
    private float selectSize, unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public void onTransition(TextView tab, boolean selected) {
        tab.setTextColor(selected ? selectColor : unSelectColor);
        if (selectSize > 0) {
            tab.setTextSize(selected ? selectSize : unSelectSize);
        }
    }
}
