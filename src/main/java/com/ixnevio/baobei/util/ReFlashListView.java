/*
 * One gesture at a time is tracked in startY and pulled, and a running refresh in reflashing,
 * which blocks a new pull until reflashComplete. The header's top padding shows the state:
 * -headerHeight hidden, 0 shown, in between while dragging.
 */
package com.ixnevio.baobei.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixnevio.baobei.R;

/**
 * A ListView with one header row (not clickable), hidden by a negative top padding. Pulling the
 * list down from its top further than the header's height and releasing shows the header and
 * calls onReflash; reflashComplete hides the header again.
 */
public class ReFlashListView extends ListView {
    private View header;
    private int headerHeight;
    /**
     * -1 means no pull is tracked; a gesture is tracked only when it starts with the first row
     * visible and no refresh running.
     */
    private float startY = -1;
    private boolean pulled, reflashing;
    private IReflashListener listener;

    public ReFlashListView(Context context) {
        super(context);
        init(context);
    }

    public ReFlashListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        header = LayoutInflater.from(context).inflate(R.layout.reflash_header, this, false);
        // measure(0, 0) measures with no size limit, giving the header's natural height before any
        // layout.
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        setHeaderTop(-headerHeight);
        addHeaderView(header, null, false);
    }

    private void setHeaderTop(int top) {
        header.setPadding(header.getPaddingLeft(), top, header.getPaddingRight(), header.getPaddingBottom());
    }

    public void setInterface(IReflashListener listener) {
        this.listener = listener;
    }

    public void reflashComplete() {
        reflashing = false;
        setHeaderTop(-headerHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = getFirstVisiblePosition() == 0 && !reflashing ? ev.getY() : -1;
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY >= 0) {
                    int space = (int) (ev.getY() - startY);
                    // With a 60 px header, dragging 80 px down marks a pull and 50 px does not.
                    pulled = space > headerHeight;
                    // Padding follows the finger: 30 px of drag on a 60 px header gives a top of
                    // -30, and upward drags clamp at -60, so the header stays hidden.
                    setHeaderTop(Math.max(space, 0) - headerHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (startY >= 0) {
                    startY = -1;
                    // CANCEL never starts a refresh, even after a full pull; listener has no null
                    // check, so setInterface must be called before the first pull.
                    reflashing = pulled && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    setHeaderTop(reflashing ? 0 : -headerHeight);
                    if (reflashing) {
                        listener.onReflash();
                    }
                }
                break;
        }
        // Every event still reaches ListView, so the list scrolls and rows get touches alongside
        // the pull.
        return super.dispatchTouchEvent(ev);
    }

    public interface IReflashListener {
        void onReflash();
    }
}
