/*
 * ListView that measures itself against an almost unlimited AT_MOST height. Inside a scrolling
 * parent it therefore takes the full height of all its rows instead of scrolling itself.
 */
package com.beltevan.peixunku.definewidget.scrollview_util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：量出全部行的高度，所有行都显示出来
 */
public class ListView_inScrollView extends ListView {

    public ListView_inScrollView(Context context) {
        super(context);
    }

    public ListView_inScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 bits a MeasureSpec leaves
        // beside its two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
