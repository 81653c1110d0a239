// Stand-in for the pull-to-refresh library's PullToRefreshBase: a vertical layout holding a
// header, the refreshable view and a footer. Dragging down at the top (or up at the bottom) past
// a threshold calls the OnRefreshListener2 until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library, the header and footer are plain TextViews with fixed Chinese state text and
 * no arrow, spinner or animation. They follow half the drag distance, capped at twice a 60dp
 * threshold, and they vanish at once on onRefreshComplete or on a release short of the threshold.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);
    }

    private final T mRefreshableView;
    private final TextView mHeader, mFooter;
    private final int mSlop, mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    private TextView mPulling;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, 0);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = indicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(View.NO_ID);
        mRefreshableView.setVisibility(VISIBLE);
        mFooter = indicator(context);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private TextView indicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        return tv;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Children declared in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                // In this stub the label is only kept as a tag. It appears the next time show
                // redraws that indicator, as a second line under the state text, rather than at
                // once in a separate label.
                if (includeStart) mHeader.setTag(label);
                if (includeEnd) mFooter.setTag(label);
            }
        };
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mPulling = null;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private boolean checkPull(float dy) {
        if (mPulling == null && !mRefreshing) {
            if (dy > mSlop && (mMode == Mode.BOTH || mMode == Mode.PULL_FROM_START) && isReadyForPullStart()) {
                mPulling = mHeader;
            } else if (dy < -mSlop && (mMode == Mode.BOTH || mMode == Mode.PULL_FROM_END) && isReadyForPullEnd()) {
                mPulling = mFooter;
            }
        }
        return mPulling != null;
    }

    private void show(TextView v, int height, String state) {
        CharSequence label = (CharSequence) v.getTag();
        v.setText(label == null ? state : state + "\n" + label);
        v.getLayoutParams().height = height;
        v.setVisibility(VISIBLE);
        v.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = Math.abs(ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (checkPull(ev.getY() - mDownY)) {
                    boolean start = mPulling == mHeader;
                    show(mPulling, (int) Math.min(distance, mThreshold * 2),
                            distance < mThreshold ? (start ? "下拉刷新" : "上拉加载更多") : "松开刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                TextView pulled = mPulling;
                mPulling = null;
                if (pulled == null) {
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= mThreshold && mListener != null) {
                    mRefreshing = true;
                    boolean start = pulled == mHeader;
                    show(pulled, mThreshold, start ? "正在刷新..." : "正在加载...");
                    if (start) {
                        mListener.onPullDownToRefresh(this);
                    } else {
                        mListener.onPullUpToRefresh(this);
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return false;
    }
}
