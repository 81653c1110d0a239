/*
 * Shows a two-page screen, a MyXuexiFragment and a MySoukeFragment, whose page is chosen through a
 * radio group, plus a top-bar image button that opens one of two dropdown popups depending on
 * which radio is checked. onCreateView inflates and binds the layout, builds the pager, then wires
 * the radio listener and creates both popups, so both exist before the button can be clicked. A
 * string delivered on the EVENT_BUS_TRAINS_STATE tag decides whether the new-training entry opens
 * its screen or a dialog offering to create a course first.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.adapter.ViewPagerAdapter;
import com.beltevan.peixunku.zxing.CaptureActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 培训项目
 */
public class TransProFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";
    private SharedPreferences base_share;
    private Gson gson;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    @Bind(R.id.radioMale)
    RadioButton radioMale;
    @Bind(R.id.radioFemale)
    RadioButton radioFemale;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Order matters: index 0 is the radioMale page and index 1 the radioFemale page, matching the
     * checked-change switch in intial.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Create menu shown when radioFemale is checked; built by setMOre and rebuilt on each
     * onCreateView.
     */
    private PopupWindow popupWindow;
    /**
     * Holds whichever popup layout was inflated last, so after intial it refers to the scan
     * layout; each popup keeps its own content view.
     */
    private View xinjian;
    /**
     * Scan popup shown when radioFemale is not checked; built by setZxing.
     */
    private PopupWindow popupWindowZxing;

    private Activity mActivity;
    /**
     * Stays "no" until update5 replaces it; only the exact value "ok" lets the new-training entry
     * open NewTrianActivity.
     */
    private String nocourse = "no";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "oncreateView");
        base_share = getBase_share();
        View view = inflater.inflate(R.layout.activity_trainingpro_layout, null);
        // Binding must come after inflation and before initViewPager and intial, which both use
        // the bound fields.
        ButterKnife.bind(this, view);
        // initViewPager runs before intial, so checking radioFemale there happens before any radio
        // listener exists; the pager page is set directly instead.
        initViewPager();
        intial();
        return view;
    }

    private void intial() {
        barTitle.setText("培训项目");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids map to page indexes; any other id leaves the page unchanged.
                switch (checkedId) {
                    case R.id.radioMale:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.radioFemale:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Both popups are built here, once per view creation, so they exist before onmClick can
        // show them.
        setMOre();
        setZxing();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(new MyXuexiFragment());
        fragments.add(new MySoukeFragment());

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setSlideable(false);
        // A limit equal to the page count, here 2, keeps every page retained rather than recreated
        // when switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(viewPagerAdapter);

        // When user_type is "1", the second page opens first and its radio is checked so the
        // header agrees with the page; equals is called on user_type, so it must be non-null.
        if (userBean.data.user_type.equals("1")){
            viewPager.setCurrentItem(1);
            radioFemale.setChecked(true);
        }

    }

    @OnClick({R.id.bar_right_ivbutton2})

    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.bar_right_ivbutton2:
                // radioFemale checked means page 1 is showing, which gets the create menu;
                // otherwise the scan popup opens.
                if (radioFemale.isChecked()) {
                    popupWindow.showAsDropDown(barRightIvbutton2);
                } else {
                    popupWindowZxing.showAsDropDown(barRightIvbutton2);
                }

                // Dims the activity to half opacity; each popup's dismiss listener sets it back to
                // 1.
                ViewTool.backgroundAlpha(getActivity(), 0.5f);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the popups and their listeners are rebuilt on the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    private void setMOre() {
        xinjian = LayoutInflater.from(getActivity()).inflate(R.layout.item_xinjian_layout, null);
        TextView tv_xinjian = (TextView) xinjian.findViewById(R.id.tv_xinjian);
        TextView tv_newcourse = (TextView) xinjian.findViewById(R.id.tv_newcourse);
        tv_xinjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建培训
                if (nocourse.equals("ok")) {
                    startActivity(new Intent(getActivity(), NewTrianActivity.class));

                } else {
                    //没有课程时
                    showDialog();
                }
                // Runs in both branches, after the activity start or the dialog has been
                // requested.
                popupWindow.dismiss();

            }
        });
        tv_newcourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewCourseActivity.class));
                popupWindow.dismiss();

            }
        });
        // Attaches the menu layout to popupWindow before setZxing reassigns the xinjian field.
        setPopupWindow(xinjian);
    }

    private void setZxing() {
        xinjian = LayoutInflater.from(getActivity()).inflate(R.layout.item_dia_zxing, null);
        LinearLayout ly_sao = (LinearLayout) xinjian.findViewById(R.id.ly_sao);
        ly_sao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫一扫
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                popupWindowZxing.dismiss();
            }
        });
        setPopupWindow2(xinjian);
    }

    private void setPopupWindow(View contentView) {
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The popup is a fixed 150 by 100 dp, converted to pixels for the screen density; the
        // final true makes it focusable.
        popupWindow = new PopupWindow(contentView,
                ViewTool.dp2px(getActivity(), 150), ViewTool.dp2px(getActivity(), 100), true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                // Returning false lets the popup handle every touch normally; the interceptor only
                // logs.
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background, together with setOutsideTouchable, lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim set in onmClick, however the popup was closed.
                ViewTool.backgroundAlpha(getActivity(), 1);
            }
        });
    }

    private void setPopupWindow2(View contentView) {
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Same setup as setPopupWindow, but sized 220 by 50 dp for the scan layout.
        popupWindowZxing = new PopupWindow(contentView,
                ViewTool.dp2px(getActivity(), 220), ViewTool.dp2px(getActivity(), 50), true);
        popupWindowZxing.setTouchable(true);
        popupWindowZxing.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                return false;
            }
        });
        popupWindowZxing.setFocusable(true);
        popupWindowZxing.setOutsideTouchable(true);
        popupWindowZxing.setBackgroundDrawable(new BitmapDrawable());
        popupWindowZxing.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewTool.backgroundAlpha(getActivity(), 1);
            }
        });
    }

    private void showDialog() {
        View newPlanDialog = LayoutInflater.from(getActivity()).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_content.setText("你还未创建课程!是否立即创建?");
        final AlertDialog2 alertDialog2 = new AlertDialog2(getActivity());
        // The dialog is shown before its buttons get listeners; both listeners close it first.
        alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                // Opens the same NewCourseActivity as the menu's new-course entry.
                startActivity(new Intent(getActivity(), NewCourseActivity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }



    /**
     * Takes the posted string as is, so any value other than "ok" keeps the new-training entry
     * routed to showDialog.
     */
    @Subscriber(tag = "EVENT_BUS_TRAINS_STATE")
    public void update5(String list) {
        nocourse = list;
    }

}
