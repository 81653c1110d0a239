/*
 * Vertical wheel picker drawn directly on a Canvas. onDraw paints the selected string at the
 * centre with its neighbours above and below, shrinking and fading each by its distance and
 * shifting all by the current drag offset. onTouchEvent turns drag distance into changes of the
 * selected index, one per row height, kept inside the list. On release it reports the chosen
 * string. Both methods use the same row height: the view height divided by ROWS.
 */
package com.beltevan.peixunku.definewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动选值的控件：选中项在中间放大显示，上下各显示两项
 */
public class PickerView extends View {

    /**
     * 同时显示的行数
     */
    private static final int ROWS = 5;

    private List<String> data = new ArrayList<String>();
    private int selected;
    /**
     * 手指拖动的偏移（像素），松手后归零
     */
    private float moveLen;
    private float lastY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener listener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        this.data = data;
        selected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Clamped into range. With an empty list, min gives -1 and max lifts it to 0.
        this.selected = Math.max(0, Math.min(selected, data.size() - 1));
        moveLen = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) ROWS;
        paint.setTextAlign(Paint.Align.CENTER);
        // i runs from -3 to 3, one row past each visible edge, so a row sliding in during a drag
        // is already drawn.
        for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float offset = i * itemHeight + moveLen;
            // 离中间越远，字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(offset) / (getHeight() / 2f));
            paint.setTextSize(itemHeight * (0.3f + 0.3f * scale));
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on the row's middle
            // instead of sitting them on it.
            float baseline = getHeight() / 2f + offset - (fm.ascent + fm.descent) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty list leaves the gesture to other views and keeps data.get
        // from running on nothing.
        if (data.isEmpty()) {
            return false;
        }
        float itemHeight = getHeight() / (float) ROWS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半行就换选中项（往下拖是上一项）
                while (moveLen > itemHeight / 2 && selected > 0) {
                    selected--;
                    moveLen -= itemHeight;
                }
                while (moveLen < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += itemHeight;
                }
                // At either end of the list the offset is zeroed, so the wheel can't be pulled
                // past the first or last item.
                if ((selected == 0 && moveLen > 0) || (selected == data.size() - 1 && moveLen < 0)) {
                    moveLen = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps back to the centred row and reports the selection every time, even
                // when it did not change.
                moveLen = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }
}
