/*
 * A ViewPager whose setLocked flag makes it neither intercept nor handle touches, so gestures stay
 * with the child page.
 */
package photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看图用的 ViewPager：可以锁住不让滑动；多指触摸时 ViewPager 偶尔抛出的
 * IllegalArgumentException（pointerIndex out of range）在这里吞掉
 */
public class HackyViewPager extends ViewPager {

    private boolean isLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the gesture to the child view and keeps the exception out of
            // touch dispatch.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit: when locked, super is never called, so the pager never starts a drag.
        return !isLocked && super.onTouchEvent(ev);
    }
}
