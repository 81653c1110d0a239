/*
 * Edits or deletes an existing training product. When started with a JSON extra under the key in
 * bean, intail fills the form from it, and onmClick then routes each tap to the date popups, an
 * hour picker, a nature sheet or the city screen. start_date, end_date, timeOk, is_change, houre
 * and minetu are shared between these pickers and the checks in panduan and addProduct. Save runs
 * panduan first and calls addProduct only if it passes; addProduct posts the form to the
 * editProduct endpoint and opens CourseZxingActivity on success. delete posts the product id and
 * broadcasts a refresh event before finishing.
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
import com.beltevan.peixunku.view.Bean.EditTrainBean;
import com.beltevan.peixunku.view.Bean.MysoukeBean;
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
 * Fields annotated with Bind are filled by the generated binder during ButterKnife.bind in
 * onCreate, so they are null before that call and must not be read earlier.
 */
public class EditTrianActivity extends BaseActivity {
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
    @Bind(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @Bind(R.id.tv_city)
    TextView tv_city;
    /**
     * Course picker. Its selection copies the chosen course's name, content and characteristic
     * into the form and records its cid; its items come from getMyCourseList.
     */
    private OptionsPopupWindow pwOptions;
    /**
     * Course names kept in the same order as mysoukeBean.data, so the picker index options1 picks
     * the matching data entry.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private MysoukeBean mysoukeBean;
    /**
     * Parsed from the bean extra in intail. addProduct and delete both read its pid, so both rely
     * on the activity having been started with that extra.
     */
    private EditTrainBean editTrainBean;
    TimePopupWindow pwTimestart;
    TimePopupWindow pwTimeend;
    TimePopupWindow pwTimeDuring;
    /**
     * Set once a start time exists, either picked or loaded from the bean. The duration picker in
     * onmClick opens only when this is true, because it reads start_date.
     */
    boolean timeOk = false;
    /**
     * start_time and end_time keep the chosen dates in dateformat2 for sending, while the text
     * views show dateformat1. An empty string means nothing has been chosen.
     */
    String start_time = "";
    String end_time = "";
    String cid;
    /**
     * Intent extra key holding the product as JSON. Its presence also decides the edit-mode setup
     * in intail and whether the back button skips the draft dialog.
     */
    public static final String bean = "bean";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_newtrain);
        // Must follow setContentView so the binder can find the views; intail then uses the bound
        // fields.
        ButterKnife.bind(this);
        intail();
    }

    /**
     * Builds the start and end date popups and the course picker, then fills the form from the
     * bean extra when one is present. The popups are created once here and reused on every tap.
     */
    private void intail() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        barRightButton2.setVisibility(View.GONE);
        pwTimestart = new TimePopupWindow(EditTrianActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTimestart.setCyclic(false, true, true, true, true);
        // The year wheel runs from the current year to the next one only.
        pwTimestart.setRange(year, year + 1);
        pwTimestart.setTime(new Date());
        pwTimestart.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar_start = Calendar.getInstance();
                calendar_start.setTime(date);
                // A past date is rejected only when it falls on a different day of the year than
                // today, so an earlier hour today is still accepted. For example, picking 08:00
                // today while it is 10:00 passes.
                if (date.getTime() < new Date().getTime()) {
                    Calendar calendar_now = Calendar.getInstance();
                    if (calendar_now.get(Calendar.DAY_OF_YEAR) != calendar_start.get(Calendar.DAY_OF_YEAR)) {
                        showToast("培训时间不能为过去时");
                        return;
                    }
                }
                // A start later than the chosen end is accepted when both fall on the same day.
                if(end_date!=null){
                    if (date.getTime() > end_date.getTime()) {
                        Calendar calendar_end = Calendar.getInstance();
                        calendar_end.setTime(end_date);
                        if (calendar_end.get(Calendar.YEAR) != calendar_start.get(Calendar.YEAR)
                                || calendar_end.get(Calendar.DAY_OF_YEAR) != calendar_start.get(Calendar.DAY_OF_YEAR)) {
                            showToast("培训开始时间不能大于结束时间");
                            return;
                        }
                    }
                }

                // State is stored only after both checks pass. start_date feeds the end-date
                // check, the duration limit and panduan.
                start_date=date;
                timeOk = true;
                start_time = DateFormat.getTime(EditTrianActivity.this, date, getString(R.string.dateformat2));
                tvStarttime.setText(DateFormat.getTime(EditTrianActivity.this, date, getString(R.string.dateformat1)));
                // Clearing the duration forces it to be picked again against the new span. panduan
                // treats a set start with an empty duration as incomplete.
                tv_shichang.setText("");
            }
        });
        pwTimeend = new TimePopupWindow(EditTrianActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTimeend.setCyclic(false, true, true, true, true);
        pwTimeend.setRange(year, year + 1);
        pwTimeend.setTime(new Date());
        pwTimeend.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // An end before start_date is refused with a toast, and end_date keeps its old
                // value. With no start chosen yet, any end is accepted.
                if(start_date != null && date.getTime() < start_date.getTime()){
                    showToast("培训时间不能为过去时");
                }else{
                    end_date=date;
                    end_time = DateFormat.getTime(EditTrianActivity.this, date, getString(R.string.dateformat2));
                    tvEndtime.setText(DateFormat.getTime(EditTrianActivity.this, date, getString(R.string.dateformat1)));
                    tv_shichang.setText("");
                }
            }
        });
        pwOptions = new OptionsPopupWindow(this);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = options1Items.get(options1);
                // options1 indexes both options1Items and mysoukeBean.data; the other two indices
                // are ignored.
                MysoukeBean.DataEntity dataEntity = mysoukeBean.data.get(options1);
                tvName.setText(dataEntity.name);
                edContent.setText(dataEntity.content);
                edChar.setText(dataEntity.characteristic);
                cid = dataEntity.cid;
            }
        });
        // Edit mode: the extra is parsed with Gson and its fields are copied into the form.
        // Content and characteristic are disabled, so only the other fields can change.
        if (getIntent().getStringExtra(bean) != null) {
            String data = getIntent().getStringExtra(bean);
            editTrainBean = new Gson().fromJson(data, EditTrainBean.class);
            edContent.setEnabled(false);
            edChar.setEnabled(false);
            tvName.setText(editTrainBean.data.name);
            edChar.setText(editTrainBean.data.characteristic);
            edContent.setText(editTrainBean.data.content);

            // An empty start_time from the server leaves the start unset and timeOk false.
            // Otherwise the value is parsed as a long and turned into the send format, the display
            // format and start_date; a non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            if (!editTrainBean.data.start_time.equals("")) {
                timeOk = true;
                start_time = DateFormat.getDateToString(Long.parseLong(editTrainBean.data.start_time), getString(R.string.dateformat2));
                String mstart_time = DateFormat.getDateToString(Long.parseLong(editTrainBean.data.start_time), getString(R.string.dateformat1));
                start_date=DateFormat.getDate(EditTrianActivity.this,Long.parseLong(editTrainBean.data.start_time), getString(R.string.dateformat2));
                tvStarttime.setText(mstart_time);
            }

            if (!editTrainBean.data.end_time.equals("")) {
                end_time = DateFormat.getDateToString(Long.parseLong(editTrainBean.data.end_time), getString(R.string.dateformat2));
                String mend_time = DateFormat.getDateToString(Long.parseLong(editTrainBean.data.end_time), getString(R.string.dateformat1));
                end_date=DateFormat.getDate(EditTrianActivity.this,Long.parseLong(editTrainBean.data.end_time), getString(R.string.dateformat2));
                tvEndtime.setText(mend_time);
            }

            if (!editTrainBean.data.time_count.equals("")) {
                tv_shichang.setText(editTrainBean.data.time_count);

            }
            edDanwei.setText(editTrainBean.data.train_organization);
            edDuixiang.setText(editTrainBean.data.train_object);
            edNum.setText(editTrainBean.data.student_count);
            tv_city.setText(editTrainBean.data.city_name);
            // city_id and product_nature are seeded from the bean, so a save that never touches
            // the city or the nature resends the stored values.
            city_id = editTrainBean.data.city_id;
            product_nature = editTrainBean.data.product_nature;
            edAddress.setText(editTrainBean.data.address);
            // Only "1" maps to the first label; any other value, including "2", shows the second.
            if (editTrainBean.data.product_nature.equals("1")) {
                tv_xingzhi.setText("公开课");
            } else {
                tv_xingzhi.setText("内训");
            }
        }
    }

    /**
     * Single handler for every bound clickable view, dispatched on the view id.
     */
    @OnClick({R.id.tv_city, R.id.bar_left_button, R.id.tvStarttime, R.id.tvEndtime, R.id.tv_shichang, R.id.tv_xingzhi
            , R.id.tvSave, R.id.tvDelete, R.id.bar_right_button2, R.id.tv_name})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                startActivity(new Intent(EditTrianActivity.this, AddCityActivity.class));
                break;
            case R.id.bar_left_button:
                // In edit mode, back finishes at once. Otherwise the draft dialog is shown, and
                // both of its buttons end the activity.
                if (getIntent().getStringExtra(bean) != null) {
                    finish();
                } else {
                    showDialog();
                }
                break;
            case R.id.tvStarttime:
                // The popups are anchored at the bottom through tv_xingzhi, and a fresh Date is
                // passed on each show.
                pwTimestart.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tvEndtime:
                pwTimeend.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_shichang:
                // Builds a new hours picker on each tap, with its upper bound taken from the day
                // span between start and end. A null end_date counts as the start day, giving a
                // span of 0.
                if (timeOk) {
                    TimePopupWindow pwTimeDuring = new TimePopupWindow(EditTrianActivity.this, TimePopupWindow.Type.MINS);
                    pwTimeDuring.setCyclic(false);
                    Calendar calendars = Calendar.getInstance();
                    calendars.setTime(start_date);
                    Calendar calendare = Calendar.getInstance();
                    calendare.setTime(end_date != null ? end_date : start_date);
                    // maximum selectable hours: 12 per day between start and end, capped at 99
                    int end;
                    // Only DAY_OF_YEAR is compared. For example, a start on day 100 and an end on
                    // day 102 give 2 and a limit of 36. A span that crosses a year end gives a
                    // negative difference and falls to the default of 99.
                    switch (calendare.get(Calendar.DAY_OF_YEAR) - calendars.get(Calendar.DAY_OF_YEAR)) {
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
                            break;
                    }
                    pwTimeDuring.setMinsLabel(getString(R.string.unit_hour), end);
                    pwTimeDuring.setOnItemSelection(new TimePopupWindow.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(String length) {
                            // The chosen number plus the unit string becomes the duration text
                            // that panduan checks and addProduct sends as time_count.
                            tv_shichang.setText(length + getString(R.string.unit_hour));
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
     * Confirm dialog inflated from item_caogao. Either button dismisses it and finishes, so
     * neither choice keeps the user on this screen.
     */
    private void showDialog() {
        View newPlanDialog = LayoutInflater.from(this).inflate(
                R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog)
                .show();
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
     * Receives lists posted on this tag: index 0 is the city id and index 1 the display name. A
     * list shorter than two elements throws IndexOutOfBoundsException.
     */
    @Subscriber(tag = "EVENT_BUS_ADD_PEIXUNCITY")
    public void birth(List<String> list) {
        tv_city.setText(list.get(1).toString());
        city_id = list.get(0).toString();
    }


    /**
     * Sent as city_id. It is set from the bean or from a city event, and stays null if neither has
     * happened.
     */
    private String city_id;
    /**
     * Product nature code: "1" for the first sheet option and "2" for the second. Defaults to "1".
     */
    private String product_nature = "1";

    /**
     * Builds the editProduct request from the form, adding each optional field only when its view
     * is not empty. It then checks the duration against the date span before sending.
     */
    private void addProduct() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("pid", editTrainBean.data.pid);

        if (!isEmpty(tvStarttime)) {
            // The stored dateformat2 string is converted back through getStringToDate and divided
            // by 1000L before sending. The emptiness check reads the display view, but the value
            // sent comes from start_time.
            requestParams.addBodyParameter("start_time", "" + DateFormat.getStringToDate(start_time, getString(R.string.dateformat2)) / 1000L);
        }
        if (!isEmpty(tvEndtime)) {
            requestParams.addBodyParameter("end_time", "" + DateFormat.getStringToDate(end_time, getString(R.string.dateformat2)) / 1000L);
        }
        long times = DateFormat.getStringToDate(tvStarttime.getText().toString(), getString(R.string.dateformat2)) - DateFormat.getStringToDate(tvEndtime.getText().toString(), getString(R.string.dateformat2));
        DateFormat.getStringToDate(times + "", getString(R.string.dateformat52));
        if (!isEmpty(tv_shichang)) {
            requestParams.addBodyParameter("time_count", tv_shichang.getText().toString());
        }

        // city_id, city_name and product_nature are sent unconditionally; panduan has already
        // required a city.
        requestParams.addBodyParameter("city_id", city_id);
        requestParams.addBodyParameter("city_name", tv_city.getText().toString());
        requestParams.addBodyParameter("product_nature", product_nature);
        if (!isEmpty(edDuixiang)) {
            requestParams.addBodyParameter("train_object", edDuixiang.getText().toString());
        }
        if (!isEmpty(edDanwei)) {
            requestParams.addBodyParameter("train_organization", edDanwei.getText().toString());
        }
        if (!isEmpty(edNum)) {
            requestParams.addBodyParameter("student_count", edNum.getText().toString());
        }
        if (!isEmpty(edAddress)) {
            requestParams.addBodyParameter("address", edAddress.getText().toString());
        }
        // houre and minetu start at "-1" and change only in showPickerDialog. Until that dialog
        // has run, this zero check passes and is_change stays false.
        if(houre.equals("0")&& minetu.equals("0")){
            showToast("培训时长不能为0");
        }else{
            if(is_change){
                // Span in minutes, checked only when it is under 5760 (4 days × 24 × 60). For
                // example, a start at 09:00 and an end at 11:00 give 120, while houre "3" and
                // minetu "30" give 210, so the save is refused.
                long cha=end_date.getTime()-start_date.getTime();
                long chas=cha/(1000*60);
                if(chas<5760){
                    int her=Integer.parseInt(houre)*60+Integer.parseInt(minetu);
                    if(chas<her){
                        showToast("您填写的培训时长多于起止时间间隔");
                        return;
                    }
                }
            }
            // The loading dialog is handed to HttpMethodUtil with the request. On success the
            // response text goes to CourseZxingActivity under "bean", and this screen closes.
            Dialog loadingDialog = DialogUtil.loadingDialog(EditTrianActivity.this, getString(R.string.waiting_load), true);
            new HttpMethodUtil(EditTrianActivity.this, "?s=/Product/editProduct", requestParams, loadingDialog, new HttpMethodUtil.DataCallBack() {
                @Override
                public void returnMessage(String info) {
                    Intent intent = new Intent(EditTrianActivity.this, CourseZxingActivity.class);
                    intent.putExtra("bean", info);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void fail(boolean succcess) {

                }
            });
        }
    }

    /**
     * Deletes the product identified by editTrainBean's pid. It then posts an empty string on
     * EVENT_BUS_MYSOUKE_REFRESH so subscribers on that tag can reload, shows a toast, and
     * finishes.
     */
    public void delete() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("pid", editTrainBean.data.pid);
        Dialog loadingDialog = DialogUtil.loadingDialog(EditTrianActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(EditTrianActivity.this, "?s=/Product/deleteProduct", requestParams, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String info) {
                EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
                showToast("删除成功");
                finish();
            }

            @Override
            public void fail(boolean succcess) {

            }
        });

    }

    /**
     * Returns true only when nature and city are filled and the three time fields are either all
     * empty or all filled with end_date not before start_date. Otherwise it shows one toast for
     * the first problem and returns false.
     */
    private boolean panduan() {
        boolean b = false;
        if (isEmpty(tv_xingzhi)) {
            showToast("培训性质不能为空");

        } else if (isEmpty(tv_city)) {
            showToast("培训城市不能为空");
        } else {
            // All three empty is valid, so timing is optional.
            if(isEmpty(tvStarttime)&&isEmpty(tvEndtime)&&isEmpty(tv_shichang)){
                b=true;
            }else{
                // For partial timing, the first missing field in the order start, end, duration is
                // reported.
                if(isEmpty(tvStarttime)||isEmpty(tvEndtime)||isEmpty(tv_shichang)){
                    if(isEmpty(tvStarttime)){
                        showToast("请选择培训开始时间");
                    }else{
                        if(isEmpty(tvEndtime)){
                            showToast("请选择培训结束时间");
                        }else{
                            showToast("请选择培训时长");
                        }
                    }
                }else{
                    // start_date and end_date are set together with their text wherever these
                    // views are filled, so neither is null once both texts are present.
                    if(end_date.getTime() < start_date.getTime()){
                        showToast("培训时间不能为过去时");
                    }else{
                        b=true;
                    }
                }
            }
        }
        return b;
    }

    /**
     * Action sheet with two fixed choices, each setting both product_nature and its label. The
     * sheet can be cancelled, but not by touching outside it.
     */
    private void trainsChar() {
        new ActionSheetDialog(EditTrianActivity.this)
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

    /**
     * Parsed dates behind the start and end text. Both stay null until they are picked or loaded
     * from the bean.
     */
    Date start_date;
    Date end_date;
    /**
     * Hour and minute strings chosen in showPickerDialog; "-1" marks that dialog as never opened.
     */
    public String houre = "-1";
    public String minetu = "-1";
    /**
     * Hour and minute wheel dialog: hours run 0 to 99 and minutes 00 to 59, zero-padded. Opening
     * it resets houre and minetu before any wheel moves.
     */
    private void showPickerDialog() {
        View newPlanDialog = LayoutInflater.from(this).inflate(
                R.layout.item_timepicker, null);

        PickerView minute_pv = (PickerView) newPlanDialog.findViewById(R.id.minute_pv);
        TextView tv_ok = (TextView) newPlanDialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        PickerView second_pv = (PickerView) newPlanDialog.findViewById(R.id.second_pv);
        List<String> data = new ArrayList<String>();
        List<String> seconds = new ArrayList<String>();
        for (int i = 0; i < 100; i++) {
            data.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            seconds.add(i < 10 ? "0" + i : "" + i);
        }
        minute_pv.setData(data);
        minute_pv.setSelected(0);
        houre= "1";
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                houre = text;
            }
        });
        second_pv.setData(seconds);
        second_pv.setSelected(0);
        minetu= "0";
        second_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                minetu = text;
            }
        });
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog)
                .show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isEmpty(houre)){
                    tv_shichang.setText(houre + "小时" + minetu+"分钟");
                }else{
                    tv_shichang.setText("");
                }
                // Marks the duration as picked here, which turns on the span check in addProduct.
                is_change=true;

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

    boolean is_change=false;

    /**
     * Fetches the user's courses. When the list is non-empty, it fills options1Items and the
     * course picker and selects the first entry.
     */
    private void getMyCourseList() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        Dialog loadingDialog = DialogUtil.loadingDialog(EditTrianActivity.this, "正在获取课程", true);
        new HttpMethodUtil(this, "?s=/Course/getMyCourseList", requestParams, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String info) {
                mysoukeBean = new Gson().fromJson(info, MysoukeBean.class);
                showToast("获取课程成功");
                // An empty list leaves the picker unchanged.
                if (mysoukeBean.data.size() > 0) {
                    for (int i = 0; i < mysoukeBean.data.size(); i++) {
                        options1Items.add(mysoukeBean.data.get(i).name);
                    }
                    pwOptions.setPicker(options1Items);
                    pwOptions.setSelectOptions(0, 0, 0);
                }
            }

            @Override
            public void fail(boolean succcess) {

            }
        });

    }
}
