/*
 * ViewPager whose swipe handling can be switched off with setSlideable(false). Pages can then
 * still be changed in code.
 */
package com.beltevan.peixunku.definewidget.scrollview_util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关掉左右滑动的 ViewPager；关掉后只能用 setCurrentItem 翻页
 */
public class CustomViewPager extends ViewPager {

    private boolean slideable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, returning false here and in onTouchEvent means the pager neither steals nor
        // consumes touches, so its children still get them.
        return slideable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideable && super.onTouchEvent(ev);
    }
}
