/*
 * Bottom sheet of tappable text rows, built fluently. builder() inflates the layout and creates
 * the dialog, setTitle and addSheetItem fill it, and show() displays it at full width. builder()
 * must run before every other method, because they all use the views and dialog it creates. Each
 * item's index comes from a counter. Tapping an item or cancel closes the sheet, but only items
 * call back.
 */
package com.beltevan.peixunku.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevan.peixunku.R;

/**
 * 底部弹出的选项列表，点某项后关闭并回调其序号（从0起）
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lay_items;
    /**
     * Number of items added so far, which is also the next item's index.
     */
    private int count;

    public enum SheetItemColor {
        /**
         * Color.parseColor parses this string for the item's text colour.
         */
        Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.tools_action_sheet, null);
        txt_title = (TextView) view.findViewById(R.id.tools_sheet_title);
        lay_items = (LinearLayout) view.findViewById(R.id.tools_sheet_items);
        view.findViewById(R.id.tools_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity and a transparent window background put the layout's own look at the
        // screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Indexes follow add order. Three calls give 0, 1 and 2, and a 1 px divider goes before
        // each item after the first, so there are two dividers.
        final int which = count++;
        if (which > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#C9C9C9"));
            lay_items.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        TextView item = new TextView(context);
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        item.setTextColor(Color.parseColor(color.color));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Called without a null check, so every item needs a listener.
                listener.onClick(which);
            }
        });
        // Each row is 45 dp high, converted to pixels by ViewTool.dip2px.
        lay_items.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewTool.dip2px(context, 45));
        return this;
    }

    public void show() {
        dialog.show();
        // Set after show(): full screen width, with height wrapping the rows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
