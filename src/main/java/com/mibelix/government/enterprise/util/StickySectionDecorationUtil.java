/*
 * Draws section headers for a grouped list through a GroupInfoCallback, which must answer for any
 * adapter position with the item's title, its index within the group and the group's length.
 * getItemOffsets leaves headerHeight of space above each group's first item. onDrawOver then
 * paints headers over the children: the topmost child always gets a header clamped to the list
 * top, and every other group-starting child gets one in its reserved space.
 */
package com.mibelix.government.enterprise.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteCityNameBean;

/**
 * 分组列表的吸顶标题：每组第一项上方留出标题栏，列表顶部始终显示当前组的标题，
 * 组的最后一项滑出时把标题顶上去
 */
public class StickySectionDecorationUtil extends RecyclerView.ItemDecoration {

    /**
     * 按列表位置取分组信息（标题、组内位置、组长度）
     */
    public interface GroupInfoCallback {
        ChoiceSiteCityNameBean getGroupInfo(int position);
    }

    private final GroupInfoCallback callback;
    private final int headerHeight;
    private final int textOffsetX;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics fontMetrics;

    public StickySectionDecorationUtil(Context context, GroupInfoCallback callback) {
        this.callback = callback;
        // A 28 dp header height and a 16 dp text inset, converted to pixels for this screen.
        headerHeight = ScreenUtil.dip2px(context, 28);
        textOffsetX = ScreenUtil.dip2px(context, 16);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        // scaledDensity makes the 14 follow the user's font-size setting, like 14 sp.
        textPaint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * 14);
        // Metrics are read once, since the paint is not changed after this point.
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed report NO_POSITION and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only a group's first item gets space, so headers never cover item content.
        if (callback.getGroupInfo(position).getPosition() == 0) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            ChoiceSiteCityNameBean groupInfo = callback.getGroupInfo(position);
            int bottom;
            // Child 0 is taken as the topmost visible item.
            if (i == 0) {
                // 最上面一项：标题固定在顶部；是组的最后一项时随它一起被下一组顶上去
                bottom = Math.max(headerHeight, view.getTop());
                if (groupInfo.getPosition() == groupInfo.getGroupLength() - 1) {
                    // The group's last item pulls the header up with it: at bottom 50 the header
                    // spans -27..50, as it is pushed out by the next group.
                    bottom = Math.min(bottom, view.getBottom());
                }
            } else if (groupInfo.getPosition() == 0) {
                // Other group starters draw in the gap that getItemOffsets left above them.
                bottom = view.getTop();
            } else {
                continue;
            }
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            // Subtracting the font's top and bottom centres the text: with top -30 and bottom 8,
            // the baseline is 49.5 below the header top, which puts the glyph box centre at 38.5,
            // half of 77.
            float baseline = top + (headerHeight - fontMetrics.bottom - fontMetrics.top) / 2;
            c.drawText(groupInfo.getTitle(), left + textOffsetX, baseline, textPaint);
        }
    }
}
