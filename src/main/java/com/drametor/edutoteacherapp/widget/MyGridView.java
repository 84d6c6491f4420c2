/*
 * A grid that measures to the full height of all its rows, so it can sit inside a scrolling parent
 * without scrolling itself. It reports to a listener a tap that both starts and ends off any cell.
 */
package com.drametor.edutoteacherapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows (it sits in scrolling parents); a tap on no cell is
 * reported to the blank-touch listener.
 */
public class MyGridView extends GridView {
    private OnTouchBlankListener onTouchBlankListener;
    /**
     * Whether the current gesture began on blank space; it is checked on release.
     */
    private boolean downOnBlank;

    public interface OnTouchBlankListener {
        void onTouchBlank();
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchBlankListener(OnTouchBlankListener listener) {
        onTouchBlankListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode. With AT_MOST the grid sizes itself to every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onTouchBlankListener != null) {
            boolean blank = pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downOnBlank = blank;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downOnBlank && blank) {
                downOnBlank = false;
                onTouchBlankListener.onTouchBlank();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
