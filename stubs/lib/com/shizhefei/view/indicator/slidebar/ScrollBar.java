// Stand-in for com.shizhefei.view.indicator.slidebar.ScrollBar (shizhefei's indicator library, not
// served here), written from the app's callers.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/** The mark an Indicator draws at its selected tab. */
public interface ScrollBar {
    enum Gravity { TOP, BOTTOM }

    /** Draws the mark for a tab spanning left..right in an indicator of this height. */
    void draw(Canvas canvas, int left, int right, int height);
}
