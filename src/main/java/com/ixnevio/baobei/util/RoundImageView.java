/*
 * Draws the normal image into an offscreen layer, then erases everything outside a centered circle
 * and merges the layer back. The clearing paint and the path are set up once and reused on each
 * draw.
 */
package com.ixnevio.baobei.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose image is drawn inside the largest circle that fits the view. */
public class RoundImageView extends ImageView {
    private Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path outside = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Inverse fill makes the path cover everything outside the circle, not inside it.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The separate layer confines CLEAR to this view's pixels, so what lies behind the view is
        // not erased.
        int layer = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        outside.reset();
        // For a 100x60 view the circle sits at (50, 30) with radius 30.
        outside.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.drawPath(outside, clear);
        canvas.restoreToCount(layer);
    }
}
