// Stand-in for the swipe-menu list library's SwipeMenuListView: a ListView whose rows are wrapped
// with the buttons of a SwipeMenu. A left swipe on a row shows its buttons beside it, a right swipe
// hides them, and a click on a button is reported as (position, menu, index).
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Unlike the library, which slides a row aside with animation to uncover the menu behind it, this
 * stub puts the buttons beside the row's content, which shrinks to make room. It only switches
 * their visibility when a swipe ends, and any leftward swipe past the touch slop opens the menu.
 * The creator also runs again on every bind, not once per new row view.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mCreator;
    private OnMenuItemClickListener mListener;
    private int mOpen = INVALID_POSITION;
    private float mDownX, mDownY;
    private boolean mSwiping;
    private final int mSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public boolean isEnabled(int position) {
                return adapter.isEnabled(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
                row.bind(position, adapter.getView(position, row.content, parent));
                return row;
            }
        });
    }

    private boolean checkSwipe(MotionEvent ev) {
        if (!mSwiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            if (dx > mSlop && dx > Math.abs(ev.getY() - mDownY)) {
                mSwiping = true;
                // The list's own click or scroll of this gesture is called off.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        return mSwiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
        }
        return checkSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
        }
        if (!checkSwipe(ev)) {
            return super.onTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP) {
            mOpen = ev.getX() < mDownX ? pointToPosition((int) mDownX, (int) mDownY) : INVALID_POSITION;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Row) {
                    ((Row) child).menuView.setVisibility(getFirstVisiblePosition() + i == mOpen ? VISIBLE : GONE);
                }
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mSwiping = false;
        }
        return true;
    }

    /** A row: the adapter's view, then the menu buttons (shown while the row is open). */
    private class Row extends LinearLayout implements OnClickListener {
        View content;
        final LinearLayout menuView;
        SwipeMenu menu;
        int position;

        Row(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void bind(int position, View view) {
            this.position = position;
            if (view != content) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                ViewGroup.LayoutParams p = view.getLayoutParams();
                addView(view, 0, new LayoutParams(0, p == null ? LayoutParams.WRAP_CONTENT : p.height, 1));
            }
            menu = new SwipeMenu();
            if (mCreator != null) {
                mCreator.create(menu);
            }
            menuView.removeAllViews();
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextSize(item.titleSize);
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                button.setTag(i);
                button.setOnClickListener(this);
                menuView.addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(position == mOpen ? VISIBLE : GONE);
        }

        @Override
        public void onClick(View v) {
            if (mListener == null || !mListener.onMenuItemClick(position, menu, (Integer) v.getTag())) {
                mOpen = INVALID_POSITION;
                menuView.setVisibility(GONE);
            }
        }
    }
}
