/*
 * Shows one existing training product for editing. On create it binds the views, builds the date
 * and option pickers, and requests the product whose pid arrived in the intent extra "bean",
 * filling the form when the reply comes. The scroll view stays hidden until that reply is parsed,
 * and trainDeatailBean, which is assigned only there, supplies the pid that save and delete send.
 * The start and end pickers write the shared fields start_date, end_date, start_time, end_time and
 * timeOk, which the duration picker, the checks in panduan and the request in addProduct read.
 * Save posts the edits, opens the result screen with the reply and broadcasts a refresh event;
 * delete posts the pid and broadcasts the same event.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.PickerView;
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.MysoukeBean;
import com.beltevan.peixunku.view.Bean.TrainDeatailBean;
import com.beltevan.peixunku.view.mine.AddCityActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.pickerview.OptionsPopupWindow;
import com.pickerview.TimePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Desc: 培训项目详情
 */
public class EditTrianActivity2 extends BaseActivity {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.edChar)
    EditText edChar;
    @Bind(R.id.tvStarttime)
    TextView tvStarttime;
    @Bind(R.id.tvEndtime)
    TextView tvEndtime;
    @Bind(R.id.tv_shichang)
    TextView tv_shichang;
    @Bind(R.id.edDanwei)
    EditText edDanwei;
    @Bind(R.id.edDuixiang)
    EditText edDuixiang;
    @Bind(R.id.edNum)
    EditText edNum;
    @Bind(R.id.edAddress)
    EditText edAddress;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.rladd)
    LinearLayout rladd;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @Bind(R.id.tv_city)
    TextView tv_city;

    /**
     * Serves as the intent extra key in both directions: it is read here as the pid to load, and
     * reused to hand the save reply to CourseZxingActivity.
     */
    public static final String bean = "bean";
    /**
     * Its listener indexes options1Items and mysoukeBean.data with the same position, so both
     * lists must hold matching entries in the same order before it is shown.
     */
    private OptionsPopupWindow pwOptions;


    private TrainDeatailBean trainDeatailBean;
    private MysoukeBean mysoukeBean;
    TimePopupWindow pwTimestart;
    TimePopupWindow pwTimeend;


    String cid;
    /**
     * When true, addProduct checks the hours and minutes in houre and minetu against the
     * start-to-end span before sending. Only the confirm button of showPickerDialog sets it.
     */
    boolean is_change = false;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Sent as product_nature on save. "1" means public course and "2" means internal training.
     * setData and trainsChar change this value.
     */
    private String product_nature = "1";

    boolean is_xuanzhe = false;

    /**
     * The order matters: views are bound before intail touches them, and getProductInfo runs last
     * because its reply calls setData on those same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_newtrain);
        ButterKnife.bind(this);
        intail();
        getProductInfo();
    }

    /**
     * Hides the form until the product loads, hides the second right button, and wires the three
     * pickers whose callbacks write the shared date fields.
     */
    private void intail() {
        barTitle.setText("培训项目详情");
        scrollView.setVisibility(View.GONE);
        // The start and end pickers are limited to the current year Y and Y+1.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        barRightButton2.setVisibility(View.GONE);
        pwTimestart = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTimestart.setCyclic(false, true, true, true, true);
        pwTimestart.setRange(year, year + 1);
        pwTimestart.setTime(new Date());
        pwTimestart.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // A date earlier than now is refused unless it falls on the same DAY_OF_YEAR as
                // today. For example, today at midnight is already past but is accepted, while
                // yesterday is rejected.
                if (date.getTime() < new Date().getTime()) {
                    Calendar d = Calendar.getInstance();
                    if (d.get(Calendar.DAY_OF_YEAR) != c.get(Calendar.DAY_OF_YEAR)) {
                        showToast("培训时间不能为过去时");
                        return;
                    }
                }
                if (end_date != null) {
                    // A start later than the end is refused only when the two are on different
                    // days. A start later on the same calendar day passes.
                    if (date.getTime() > end_date.getTime()) {
                        Calendar d = Calendar.getInstance();
                        d.setTime(end_date);
                        if (d.get(Calendar.YEAR) != c.get(Calendar.YEAR)
                                || d.get(Calendar.DAY_OF_YEAR) != c.get(Calendar.DAY_OF_YEAR)) {
                            showToast("培训开始时间不能大于结束时间");
                            return;
                        }
                    }
                }
                // Accepting a start sets timeOk, which unlocks the duration picker. The duration
                // text is cleared so a duration has to be picked again for the new dates.
                start_date = date;
                timeOk = true;
                // start_time keeps the dateformat2 text, which addProduct parses back into a
                // number; the view shows the dateformat1 text instead.
                start_time = DateFormat.getTime(EditTrianActivity2.this, date, getString(R.string.dateformat2));
                tvStarttime.setText(DateFormat.getTime(EditTrianActivity2.this, date, getString(R.string.dateformat1)));
                tv_shichang.setText("");
            }
        });
        pwTimeend = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTimeend.setCyclic(false, true, true, true, true);
        pwTimeend.setRange(year, year + 1);
        pwTimeend.setTime(new Date());
        pwTimeend.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // An end earlier than the chosen start is refused, and with no start yet any end
                // is accepted. Unlike the start picker, this callback does not set timeOk.
                if (start_date != null && date.getTime() < start_date.getTime()) {
                    showToast("培训时间不能为过去时");
                    return;
                } else {
                    end_date = date;
                }
                end_time = DateFormat.getTime(EditTrianActivity2.this, date, getString(R.string.dateformat2));
                tvEndtime.setText(DateFormat.getTime(EditTrianActivity2.this, date, getString(R.string.dateformat1)));
                tv_shichang.setText("");

            }
        });
        pwOptions = new OptionsPopupWindow(this);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = options1Items.get(options1);
                // The one index options1 selects both the label and the data entry. The entry then
                // overwrites name, content, characteristic and cid.
                MysoukeBean.DataEntity dataEntity = mysoukeBean.data.get(options1);
                tvName.setText(dataEntity.name);
                edContent.setText(dataEntity.content);
                edChar.setText(dataEntity.characteristic);
                cid = dataEntity.cid;
            }
        });

    }

    /**
     * Copies the loaded product into the form and the shared state, and disables the content and
     * characteristic fields so they can't be edited here. Each time value is a numeric string
     * passed to Long.parseLong; an empty string skips that field and leaves its Date unset.
     */
    private void setData() {
        if (trainDeatailBean != null) {
            edContent.setEnabled(false);
            edChar.setEnabled(false);
            tvName.setText(trainDeatailBean.data.name);
            edChar.setText(trainDeatailBean.data.characteristic);
            edContent.setText(trainDeatailBean.data.content);
            // A non-empty start sets timeOk, so the duration picker works for a loaded product
            // without picking the dates again.
            if (!trainDeatailBean.data.start_time.equals("")) {
                timeOk = true;
                start_time = DateFormat.getDateToString(Long.parseLong(trainDeatailBean.data.start_time), getString(R.string.dateformat2));
                String mstart_time = DateFormat.getDateToString(Long.parseLong(trainDeatailBean.data.start_time), getString(R.string.dateformat1));
                start_date = DateFormat.getDate(this, Long.parseLong(trainDeatailBean.data.start_time), getString(R.string.dateformat2));
                tvStarttime.setText(mstart_time);
            }
            if (!trainDeatailBean.data.end_time.equals("")) {
                end_time = DateFormat.getDateToString(Long.parseLong(trainDeatailBean.data.end_time), getString(R.string.dateformat2));
                String mend_time = DateFormat.getDateToString(Long.parseLong(trainDeatailBean.data.end_time), getString(R.string.dateformat1));
                end_date = DateFormat.getDate(this, Long.parseLong(trainDeatailBean.data.end_time), getString(R.string.dateformat2));
                tvEndtime.setText(mend_time);
            }
            if (!trainDeatailBean.data.time_count.equals("")) {
                tv_shichang.setText(trainDeatailBean.data.time_count);
            }
            edDanwei.setText(trainDeatailBean.data.train_organization);
            edDuixiang.setText(trainDeatailBean.data.train_object);
            edNum.setText(trainDeatailBean.data.student_count);
            tv_city.setText(trainDeatailBean.data.city_name);
            city_id = trainDeatailBean.data.city_id;
            // product_nature is taken straight from the reply, so save sends it back unchanged
            // unless trainsChar changes it.
            product_nature = trainDeatailBean.data.product_nature;
            edAddress.setText(trainDeatailBean.data.address);
            // Only "1" shows public course; any other value shows internal training.
            if (trainDeatailBean.data.product_nature.equals("1")) {
                tv_xingzhi.setText("公开课");
            } else {
                tv_xingzhi.setText("内训");
            }

        }
    }

    /**
     * Handles every bound click by switching on the clicked view's id.
     */
    @OnClick({R.id.tv_city, R.id.bar_left_button, R.id.tvStarttime, R.id.tvEndtime, R.id.tv_shichang, R.id.tv_xingzhi, R.id.tvSave, R.id.tvDelete, R.id.bar_right_button2, R.id.tv_name})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city://城市选择
                startActivity(new Intent(EditTrianActivity2.this, AddCityActivity.class));
                break;
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tvStarttime://选择开始时间
                pwTimestart.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tvEndtime://选择结束培训日期
                pwTimeend.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_shichang:
                // A duration can only be picked once a start exists. Without end_date, the start
                // is used for both ends, which gives a difference of 0 days.
                if (timeOk) {
                    TimePopupWindow pwTimeDuring = new TimePopupWindow(this, TimePopupWindow.Type.MINS);
                    pwTimeDuring.setCyclic(false);
                    Calendar cs = Calendar.getInstance();
                    cs.setTime(start_date);
                    Calendar ce = Calendar.getInstance();
                    ce.setTime(end_date != null ? end_date : start_date);
                    int end;
                    // The upper limit grows by 12 hours for each calendar day between start and
                    // end, from 12 on the same day to 84 at six days. Seven or more days, or a
                    // negative difference, fall to 99. For example, start on day 100 and end on
                    // day 102 give 2, so end is 36.
                    switch (ce.get(Calendar.DAY_OF_YEAR) - cs.get(Calendar.DAY_OF_YEAR)) {
                        case 0:
                            end = 12;
                            break;
                        case 1:
                            end = 24;
                            break;
                        case 2:
                            end = 36;
                            break;
                        case 3:
                            end = 48;
                            break;
                        case 4:
                            end = 60;
                            break;
                        case 5:
                            end = 72;
                            break;
                        case 6:
                            end = 84;
                            break;
                        default:
                            end = 99;
                    }
                    pwTimeDuring.setMinsLabel(getString(R.string.unit_hour), end);
                    pwTimeDuring.setOnItemSelection(new TimePopupWindow.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(String str) {
                            // The picked value is shown with the hour unit appended, and this text
                            // is what addProduct sends as time_count.
                            tv_shichang.setText(str + getString(R.string.unit_hour));
                        }
                    });
                    pwTimeDuring.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0);
                } else {
                    showToast("请先选择培训开始时间");
                }
                break;
            case R.id.tv_xingzhi:
                trainsChar();
                break;
            case R.id.tvSave:
                // Saving proceeds only when panduan accepts the form; panduan has already shown
                // its own toast when it refuses.
                if (panduan()) {
                    addProduct();
                }
                break;
            case R.id.tvDelete:
                delete();
                break;
            case R.id.bar_right_button2:
                finish();
                break;
        }
    }


    /**
     * Both buttons dismiss the dialog and close the activity, so cancel and confirm end the same
     * way.
     */
    private void showDialog() {
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);// 获取布局对象
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                finish();
            }
        });
    }


    /**
     * Receives over EventBus the city chosen in AddCityActivity under this tag. Element 0 is the
     * city id and element 1 its display name, so the list needs at least two entries.
     */
    @Subscriber(tag = "EVENT_BUS_ADD_PEIXUNCITY")
    public void birth(List<String> strings) {
        tv_city.setText(strings.get(1).toString());
        city_id = strings.get(0).toString();
    }


    /**
     * Shared date state: the two *_time strings hold dateformat2 text for the request, the Date
     * objects back the range checks, and timeOk records that a start has been chosen.
     */
    boolean timeOk = false;
    String start_time = "";
    String end_time = "";
    Date start_date;
    Date end_date;
    private String city_id;

    /**
     * Shows a two-wheel picker for hours 0 to 99 and minutes 0 to 59. houre and minetu are reset
     * to "0" on opening, so confirming without scrolling gives 0 hours 0 minutes.
     */
    private void showPickerDialog() {

        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_timepicker, null);// 获取布局对象
        final PickerView minute_pv = (PickerView) newPlanDialog.findViewById(R.id.minute_pv);
        final TextView tv_ok = (TextView) newPlanDialog.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        final PickerView second_pv = (PickerView) newPlanDialog.findViewById(R.id.second_pv);
        List<String> data = new ArrayList<String>();
        List<String> seconds = new ArrayList<String>();


        // Builds 100 hour labels, "0" to "99" inclusive; the minute loop below builds 60.
        for (int i = 0; i < 100; i++) {
            data.add("" + i);
        }
        for (int i = 0; i < 60; i++) {
            seconds.add("" + i);
        }
        minute_pv.setData(data);
        minute_pv.setSelected(0);
        houre = "0";
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                houre = text;
            }
        });
        second_pv.setData(seconds);
        second_pv.setSelected(0);
        minetu = "0";
        second_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                minetu = text;
            }
        });
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog).show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEmpty(houre)) {
                    tv_shichang.setText(houre + "小时" + minetu + "分钟");
                } else {
                    tv_shichang.setText("");
                }
                // Marks the duration as entered through this dialog, which makes addProduct check
                // it against the date span.
                is_change = true;
                alertDialog2.dismiss();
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
     * Hold the last selected wheel values as decimal strings, which addProduct turns into minutes
     * with Integer.parseInt.
     */
    public String houre;
    public String minetu;

    /**
     * Returns true when the nature and city are filled and the three time fields are either all
     * empty or all filled with the end not before the start. A partial set names the first missing
     * field. For example, start and end set with no duration shows the duration toast and returns
     * false.
     */
    private boolean panduan() {
        boolean isOk = false;
        if (isEmpty(tv_xingzhi)) {
            showToast("培训性质不能为空");

        } else if (isEmpty(tv_city)) {
            showToast("培训城市不能为空");
        } else {
            if (isEmpty(tvStarttime) && isEmpty(tvEndtime) && isEmpty(tv_shichang)) {
                isOk = true;
            } else if (!isEmpty(tvStarttime) && !isEmpty(tvEndtime) && !isEmpty(tv_shichang)) {
                // Compares the Date objects rather than the text, so the time of day counts as
                // well as the day.
                if (end_date.getTime() < start_date.getTime()) {
                    showToast("培训时间不能为过去时");
                } else {
                    isOk = true;
                }
            } else {
                if (isEmpty(tvStarttime)) {
                    showToast("请选择培训开始时间");
                } else if (isEmpty(tvEndtime)) {
                    showToast("请选择培训结束时间");
                } else if (isEmpty(tv_shichang)) {
                    showToast("请选择培训时长");
                } else {
                    isOk = true;
                }
            }

        }
        return isOk;
    }


    /**
     * Builds the edit request from the form. Optional fields are added only when their view has
     * text, while token, pid, city_name, product_nature and is_draft "0" are added every time.
     */
    private void addProduct() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", trainDeatailBean.data.pid);
        if (!isEmpty(tvStarttime)) {
            // The text is parsed back with the same dateformat2 pattern, and the resulting long is
            // divided by 1000 with truncation, so 1234567 becomes 1234.
            params.addBodyParameter("start_time", "" + (DateFormat.getStringToDate(start_time, getString(R.string.dateformat2)) / 1000));
        }
        if (!isEmpty(tvEndtime)) {
            params.addBodyParameter("end_time", "" + (DateFormat.getStringToDate(end_time, getString(R.string.dateformat2)) / 1000));
        }
        if (!isEmpty(tv_shichang)) {
            params.addBodyParameter("time_count", tv_shichang.getText().toString());
        }
        // city_id comes from the loaded product or from birth; both are sent even when blank.
        params.addBodyParameter("city_id", city_id);
        params.addBodyParameter("is_draft", "0");
        params.addBodyParameter("city_name", tv_city.getText().toString());

        params.addBodyParameter("product_nature", product_nature);
        if (!isEmpty(edDuixiang)) {
            params.addBodyParameter("train_object", edDuixiang.getText().toString());
        }
        if (!isEmpty(edDanwei)) {
            params.addBodyParameter("train_organization", edDanwei.getText().toString());
        }
        if (!isEmpty(edNum)) {
            params.addBodyParameter("student_count", edNum.getText().toString());
        }
        if (!isEmpty(edAddress)) {
            params.addBodyParameter("address", edAddress.getText().toString());
        }
        if (is_change) {
            // mcha is the span in whole minutes, and only spans under 96 hours (5760 minutes) are
            // checked. For a 2-day span of 2880 minutes, 50 hours 0 minutes (3000) is refused and
            // 48 hours (2880) passes.
            long mcha = (end_date.getTime() - start_date.getTime()) / (60 * 1000);
            if (mcha < 96 * 60) {
                int now = Integer.parseInt(houre) * 60 + Integer.parseInt(minetu);
                if (mcha < now) {
                    showToast("您填写的培训时长多于起止时间间隔");
                    return;
                }
            }
        }
        Dialog dialog = DialogUtil.loadingDialog(EditTrianActivity2.this, getString(R.string.waiting_load), true);
        // On success the reply body is passed on unchanged to CourseZxingActivity under the "bean"
        // extra, the refresh event tagged EVENT_BUS_MYSOUKE_REFRESH is posted, and the screen
        // finishes. The failure callback does nothing, so the form stays open.
        new HttpMethodUtil(EditTrianActivity2.this, "?s=/Product/editProduct", params, dialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String data) {
                Intent intent2;
                intent2 = new Intent(EditTrianActivity2.this, CourseZxingActivity.class);
                intent2.putExtra(bean, data);
                startActivity(intent2);
                EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
                finish();

            }

            @Override
            public void fail(boolean flag) {
            }
        });
    }


    /**
     * Deletes by the loaded product's pid, so getProductInfo must have succeeded first. On success
     * it shows a toast, posts the same refresh event as save, and closes.
     */
    public void delete() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", trainDeatailBean.data.pid);
        Dialog dialog = DialogUtil.loadingDialog(EditTrianActivity2.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(EditTrianActivity2.this, "?s=/Product/deleteProduct", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                showToast("删除成功");
                EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
                finish();
            }

            @Override
            public void fail(boolean flag) {
            }
        });
    }


    /**
     * Loads the product whose pid came in the "bean" extra. Gson parses the reply JSON into
     * TrainDeatailBean, then the hidden form is shown and filled by setData. The failure callback
     * does nothing, so the form stays hidden.
     */
    private void getProductInfo() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", getIntent().getStringExtra(bean));
        Dialog dialog = DialogUtil.loadingDialog(EditTrianActivity2.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(EditTrianActivity2.this, "?s=/Product/getProductInfo", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                trainDeatailBean = new Gson().fromJson(data, TrainDeatailBean.class);
                scrollView.setVisibility(View.VISIBLE);
                setData();
            }

            @Override
            public void fail(boolean flag) {
            }
        });
    }


    /**
     * Offers two choices that set product_nature to "1" or "2" together with the matching label.
     * This keeps the value and the label in step, as setData does.
     */
    private void trainsChar() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("公开课", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                product_nature = "1";
                                tv_xingzhi.setText("公开课");
                            }
                        })
                .addSheetItem("内训", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                product_nature = "2";
                                tv_xingzhi.setText("内训");
                            }
                        }).show();

    }


}
