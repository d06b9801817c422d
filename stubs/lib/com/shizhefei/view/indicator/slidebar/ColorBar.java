// Stand-in for com.shizhefei.view.indicator.slidebar.ColorBar (shizhefei's indicator library, not
// served here): a line of one colour at the top or bottom of the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {
    private Paint paint = new Paint();
    private int height;
    private Gravity gravity;

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        paint.setColor(color);
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int height) {
        int top = gravity == Gravity.TOP ? 0 : height - this.height;
        canvas.drawRect(left, top, right, top + this.height, paint);
    }
}
