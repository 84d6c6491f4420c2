/*
 * Configures RecyclerViews with a vertical or grid layout manager, optionally adding a Space
 * decoration that reserves the gap around items and paints it in a colour. It also gives
 * BaseQuickAdapter lists a centred empty-state text. Sizes given in dp are turned into pixels by
 * dp before they reach Space.
 */
package com.drametor.edutoteacherapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.edutoteacherapp.R;

/**
 * RecyclerView set-up: vertical lists and grids with spacing drawn in a colour, and the empty view.
 */
public class RefreshUtils {

    /** Vertical list with a 1px divider. */
    public static void initList(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // Unlike the other overloads, this divider is 1 raw pixel rather than 1 dp, so it stays a
        // hairline on every screen density.
        rv.addItemDecoration(new Space(1, ContextCompat.getColor(rv.getContext(), R.color.c_ededed), false));
    }

    /** Vertical list with a divider of divider dp (0 = none). */
    public static void initList(RecyclerView rv, int divider) {
        initList(rv, divider, R.color.c_ededed);
    }

    public static void initList(RecyclerView rv, int divider, @ColorRes int color) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // Without a decoration the rows simply touch; a negative value is treated like 0.
        if (divider > 0)
            rv.addItemDecoration(new Space(dp(rv.getContext(), divider), ContextCompat.getColor(rv.getContext(), color), false));
    }

    public static void initGrid(Context ctx, RecyclerView rv, int spanCount) {
        rv.setLayoutManager(new GridLayoutManager(ctx, spanCount));
    }

    /** Grid with spacing dp between and around the cells, drawn in color. */
    public static void initGrid(Context ctx, RecyclerView rv, int spanCount, int spacing, @ColorRes int color) {
        rv.setLayoutManager(new GridLayoutManager(ctx, spanCount));
        // Each cell gets half the spacing on every side, so neighbours end up a full spacing apart
        // and the outer edge gets half. For example, 10dp at density 2 is 20px, which is 10px per
        // side.
        rv.addItemDecoration(new Space(dp(ctx, spacing), ContextCompat.getColor(ctx, color), true));
    }

    /** Shows "暂无数据" in place of the rows while the adapter has none. */
    public static void noEmpty(BaseQuickAdapter adapter, RecyclerView rv) {
        TextView empty = new TextView(rv.getContext());
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(rv.getContext(), 200)));
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无数据");
        empty.setTextColor(ContextCompat.getColor(rv.getContext(), R.color.c_333333));
        adapter.setEmptyView(empty);
    }

    private static int dp(Context ctx, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1dp at density
        // 2.75 is 2.75 + 0.5 = 3.25, which gives 3px.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Gap of px under each row (list) or px/2 around each cell (grid), filled with a colour. */
    private static class Space extends RecyclerView.ItemDecoration {
        private final int px;
        private final boolean grid;
        private final Paint paint = new Paint();
        private final Rect bounds = new Rect();

        Space(int px, int color, boolean grid) {
            this.px = px;
            this.grid = grid;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (grid) {
                // Integer halving drops an odd pixel: px 3 gives 1 per side, leaving a 2px gap
                // between cells.
                outRect.set(px / 2, px / 2, px / 2, px / 2);
            } else {
                // The gap goes under every row, the last one included.
                outRect.set(0, 0, 0, px);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // getDecoratedBoundsWithMargins returns the item plus its offsets from
                // getItemOffsets. The four rectangles below paint the band between those bounds
                // and the child's own edges: top, bottom, left and right.
                parent.getDecoratedBoundsWithMargins(child, bounds);
                int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
                c.drawRect(bounds.left, bounds.top, bounds.right, t, paint);
                c.drawRect(bounds.left, b, bounds.right, bounds.bottom, paint);
                c.drawRect(bounds.left, t, l, b, paint);
                c.drawRect(r, t, bounds.right, b, paint);
            }
        }
    }
}
