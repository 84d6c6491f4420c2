/*
 * A horizontal row at least 50dp tall that inflates a label view and a value view into itself. It
 * fills them from the item_title and item_msg XML attributes, and code can read or replace the
 * value.
 */
package com.drametor.edutoteacherapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;

/**
 * A form row: label (app:item_title) on the left, value (app:item_msg) on the right.
 */
public class MyItemTextView extends LinearLayout {
    private final TextView tv_title;
    private final TextView tv_msg;

    public MyItemTextView(Context context) {
        this(context, null);
    }

    public MyItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        // The default 16dp sides apply only when neither side padding was set; at density 2 that
        // is 32px each.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        // attachToRoot true makes the layout's views children of this row, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_item_text, this, true);
        tv_title = findViewById(R.id.tv_item_title);
        tv_msg = findViewById(R.id.tv_item_msg);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemTextView);
        tv_title.setText(a.getString(R.styleable.MyItemTextView_item_title));
        tv_msg.setText(a.getString(R.styleable.MyItemTextView_item_msg));
        // A missing attribute yields null, which shows as empty text.
        a.recycle();
    }

    public String getMsg() {
        return tv_msg.getText().toString();
    }

    public void setMsg(String msg) {
        tv_msg.setText(msg);
    }

    public TextView getTv_msg() {
        return tv_msg;
    }
}
