/*
 * Drives the screen for creating a training project from one of the user's courses. On start it
 * fetches the course list from the server into mysoukeBean and the options picker, and choosing a
 * course fills name, description and features and sets cid. Start and end dates come from two date
 * popups that record start_date and end_date plus formatted strings; a duration popup is bounded
 * by the days between them, the nature comes from an action sheet, and the city arrives through an
 * EventBus event handled by birth. Every save path first runs panduan and then addProduct, which
 * posts the form with is_draft "0" to publish or "1" to keep a draft.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.beltevan.peixunku.view.mine.AddCityActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.pickerview.OptionsPopupWindow;
import com.pickerview.TimePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @function 新建我的项目
 */
public class NewTrianActivity extends BaseActivity {
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;



    @Bind(R.id.bar_title)
    TextView barTitle;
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
    @Bind(R.id.rladd)
    RelativeLayout rladd;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @Bind(R.id.tv_city)
    TextView tv_city;
    /**
     * Holds the last course-list response. Its data list is indexed in the same order as
     * options1Items, which the course picker relies on.
     */
    private MysoukeBean mysoukeBean;

    TimePopupWindow pwTimestart;
    TimePopupWindow pwTimeend;

    private OptionsPopupWindow pwOptions;
    /**
     * Course names shown in the picker, appended on each successful fetch.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Becomes true only after a start date passes validation. Until then the end-date and duration
     * popups refuse to open.
     */
    boolean timeOk = false;

    /**
     * Formatted with dateformat2 so addProduct can parse them back into a timestamp. Each stays
     * empty until the matching date is accepted.
     */
    String start_time = "";
    String end_time = "";

    /**
     * Id of the chosen course. Null means no course was picked, which makes the back button close
     * without prompting and makes panduan reject the form.
     */
    String cid;

    /**
     * Training nature code sent to the server: "1" for the first action-sheet option, which is
     * also the default, and "2" for the second.
     */
    private String product_nature = "1";
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtrain);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        // Both date popups allow only the current and the next calendar year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        barTitle.setText("新建我的培训项目");
        //培训开始时间
        pwTimestart = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTimestart.setCyclic(false, true, true, true, true);//是否循环滚动
        pwTimestart.setRange(year, year + 1);//设置选择的时间范围
        pwTimestart.setTime(new Date());
        pwTimestart.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // A date before the current instant is rejected unless it falls on today's day of
                // year, so picking today is allowed even when the popup's time is earlier than
                // now. For example, with today as day 150, day 150 passes and day 149 shows the
                // past-time toast.
                if (date.getTime() < new Date().getTime()) {
                    Calendar calendar_now = Calendar.getInstance();
                    if (calendar_now.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
                        showToast("培训时间不能为过去时");
                        return;
                    }
                }
                // When an end date already exists, a start after it is rejected unless both fall
                // on the same year and day of year, so moving the start onto the end day stays
                // valid.
                if (end_date != null) {
                    if (date.getTime() > end_date.getTime()) {
                        Calendar calendar_end = Calendar.getInstance();
                        calendar_end.setTime(end_date);
                        if (calendar_end.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                                || calendar_end.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
                            showToast("培训开始时间不能大于结束时间");
                            return;
                        }
                    }
                }
                // Accepting a start unlocks the end and duration popups. The duration text is
                // cleared because its allowed maximum depends on the dates.
                timeOk = true;
                start_date = date;
                start_time = DateFormat.getTime(NewTrianActivity.this, date, getString(R.string.dateformat2));
                tvStarttime.setText(DateFormat.getTime(NewTrianActivity.this, date, getString(R.string.dateformat1)));
                tv_shichang.setText("");
            }
        });
        //培训结束时间
        pwTimeend = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTimeend.setCyclic(false, true, true, true, true);//是否循环滚动
        pwTimeend.setRange(year, year + 1);//设置选择的时间范围
        pwTimeend.setTime(new Date());
        pwTimeend.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // start_date is set here because this popup only opens once timeOk is true. Any
                // end earlier than start_date is refused and the previous end is kept.
                if (date.getTime() < start_date.getTime()) {
                    showToast("培训时间不能为过去时");
                } else {
                    end_date = date;
                    end_time = DateFormat.getTime(NewTrianActivity.this, date, getString(R.string.dateformat2));
                    tvEndtime.setText(DateFormat.getTime(NewTrianActivity.this, date, getString(R.string.dateformat1)));
                    // Clears the duration, since its upper bound may have changed.
                    tv_shichang.setText("");
                }

            }
        });

        //课程获取
        getMyCourseList();
        pwOptions = new OptionsPopupWindow(this);
        //选择器监听事件
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String opt1tx = options1Items.get(options1);

                // options1 indexes mysoukeBean.data directly. This matches the picker rows because
                // options1Items was filled from that list in the same order.
                MysoukeBean.DataEntity dataEntity = mysoukeBean.data.get(options1);
                tvName.setText(dataEntity.name);
                edContent.setText(dataEntity.content);
                edChar.setText(dataEntity.characteristic);
                // Setting cid marks a course as chosen, both for panduan and for the back-button
                // prompt.
                cid = dataEntity.cid;
            }
        });
    }

    @OnClick({
            R.id.tv_city, R.id.tv_name, R.id.bar_left_button, R.id.rladd, R.id.tvStarttime, R.id.tvEndtime, R.id.tv_shichang, R.id.tv_xingzhi,
            R.id.bar_right_button2
    }) public void onmClick(View v) {
        // All bound click targets share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.tv_city://切换城市
                startActivity(new Intent(this, AddCityActivity.class));
                break;
            case R.id.tv_name://选择课程
                pwOptions.showAtLocation(tvName, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bar_left_button:
                // With no course chosen there is nothing to keep, so the screen closes. Otherwise
                // the user is asked whether to save a draft.
                if (cid == null) {
                    finish();
                } else {
                    showDialog();
                }
                break;
            case R.id.rladd://完成
                // Publishing path: validation runs first, then a request goes out with is_draft
                // "0".
                if (panduan()) {
                    addProduct("0");
                }
                break;
            case R.id.tvStarttime:
                pwTimestart.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tvEndtime:
                // The end popup needs start_date for its comparison, so it only opens after a
                // valid start.
                if (timeOk) {
                    pwTimeend.showAtLocation(tv_xingzhi, Gravity.BOTTOM, 0, 0, new Date());
                } else {
                    showToast("请先选择培训开始时间");
                }

                break;
            case R.id.tv_shichang://培训时长
                if (timeOk) {
                    TimePopupWindow pwTimeDuring = new TimePopupWindow(this, TimePopupWindow.Type.MINS);
                    pwTimeDuring.setCyclic(false);
                    Calendar calendars = Calendar.getInstance();
                    calendars.setTime(start_date);
                    Calendar calendare = Calendar.getInstance();
                    // Without an end date the start day is used for both, which gives a distance
                    // of 0 and a 12-hour bound.
                    calendare.setTime(end_date != null ? end_date : start_date);
                    // This is the difference in day of year, not in elapsed time. Across a year
                    // end it turns negative: a start on day 365 and an end on day 1 give -364,
                    // which falls through to the default.
                    int distance = calendare.get(Calendar.DAY_OF_YEAR) - calendars.get(Calendar.DAY_OF_YEAR);
                    int end;
                    // The bound is 12 hours per calendar day covered. Distance 2 (say day 100 to
                    // day 102) gives 36, up to 84 for distance 6; any other value, including a
                    // negative one, gives 99.
                    switch (distance) {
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

                    // Passes the hour unit label together with the bound computed above.
                    pwTimeDuring.setMinsLabel(getString(R.string.unit_hour), end);
                    pwTimeDuring.setOnItemSelection(new TimePopupWindow.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(String data) {
                            // The chosen value plus the unit becomes the text that addProduct
                            // sends as time_count.
                            tv_shichang.setText(data + getString(R.string.unit_hour));//定义单位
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
            case R.id.bar_right_button2:
                // Saving a draft needs a chosen course before the dialog is offered.
                if (cid == null) {
                    showToast("请选择课程");
                    return;
                }
                showDialog();

                break;
        }
    }

    /**
     * @Action 草稿
     *            保存以及完成
     */
    private void showDialog() {
        // Inflates a fresh dialog layout on each call, so listeners are attached to new views
        // every time.
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(WindowManager.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Confirm saves a draft (is_draft "1") only when validation passes, but the dialog
                // closes either way, leaving the user on the form after a failed check.
                if (panduan()) {
                    addProduct("1");
                }
                alertDialog2.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Cancel discards the form: the dialog closes and the activity finishes without
                // sending any request.
                alertDialog2.dismiss();
                finish();
            }
        });
    }

    /**
     * Hour and minute picks from showPickerDialog, kept as strings. addProduct parses them as
     * integers when is_change is set.
     */
    public String houre, minetu;

    private void showPickerDialog() {
        // Builds a two-wheel picker with hours 0 to 99 and minutes 0 to 59, both starting at 0.
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_timepicker, null);
        PickerView minute_pv = (PickerView) newPlanDialog.findViewById(R.id.minute_pv);
        TextView tv_ok = (TextView) newPlanDialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        PickerView second_pv = (PickerView) newPlanDialog.findViewById(R.id.second_pv);
        List<String> data = new ArrayList<>();
        List<String> seconds = new ArrayList<String>();
        for (int i = 0; i < 100; i++) {
            data.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            seconds.add(i + "");
        }
        minute_pv.setData(data);
        minute_pv.setSelected(0);
        // Reset to "0" on each call so a value from an earlier dialog does not carry over when the
        // wheel is left untouched.
        houre = "0";
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override public void onSelect(String text) {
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
        alertDialog2.builder(WindowManager.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // OK writes the pick as hours-and-minutes text and sets is_change, which turns on
                // the duration-versus-interval check in addProduct.
                if (!isEmpty(houre)) {
                    tv_shichang.setText(houre + "小时" + minetu + "分钟");
                } else {
                    tv_shichang.setText("");
                }
                is_change = true;
                alertDialog2.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }

    /**
     * Receives the chosen city as a two-entry list. Index 0 is the id sent as city_id, and index 1
     * is the name that is shown and sent as city_name; a shorter list would throw.
     */
    @Subscriber(tag = "EVENT_BUS_ADD_PEIXUNCITY") public void birth(List<String> list) {
        tv_city.setText(list.get(1).toString());
        city_id = list.get(0).toString();
    }


    private void getMyCourseList() {
        RequestParams requestParams = new RequestParams();
        // token comes from userBean, which this class reads but never assigns.
        requestParams.addBodyParameter("token", userBean.data.token);
        Dialog progressDialog = DialogUtil.loadingDialog(NewTrianActivity.this, "正在获取课程", true);
        new HttpMethodUtil(this, "?s=/Course/getMyCourseList", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override public void returnMessage(String data) {

                // The whole response body is parsed into MysoukeBean. The picker is filled only
                // when the data list is non-empty, so an empty list leaves the course picker with
                // no rows.
                mysoukeBean = new Gson().fromJson(data, MysoukeBean.class);
                showToast("获取课程成功");
                if (mysoukeBean.data.size() > 0) {
                    for (int i = 0; i < mysoukeBean.data.size(); i++) {
                        options1Items.add(mysoukeBean.data.get(i).name);
                    }
                    pwOptions.setPicker(options1Items);
                    // Preselects the first course row.
                    pwOptions.setSelectOptions(0, 0, 0);
                }
            }

            // Failures are ignored here, so the picker simply stays empty.
            @Override public void fail(boolean fail) {

            }
        });
    }

    /**
     * Returns true when the form may be sent, and shows a toast for the first problem found.
     * Course, description, nature and city are required, checked in that order. The three time
     * fields are all-or-nothing: all empty is accepted, all filled is accepted only when the end
     * is not before the start, and a partial set reports the first missing one.
     */
    private boolean panduan() {
        boolean is_save = false;
        if (cid == null) {
            showToast("请选择要培训的课程");
        } else if (isEmpty(edContent)) {
            showToast("培训描述不能为空");
        } else if (isEmpty(tv_xingzhi)) {
            showToast("培训性质不能为空");
        } else if (isEmpty(tv_city)) {
            showToast("培训城市不能为空");
        } else if (isEmpty(tvStarttime) && isEmpty(tvEndtime) && isEmpty(tv_shichang)) {
            is_save = true;
        } else if (!isEmpty(tvStarttime) && !isEmpty(tvEndtime) && !isEmpty(tv_shichang)) {
            // Both dates are non-null here, because the start and end texts are only ever set
            // together with start_date and end_date.
            if (end_date.getTime() < start_date.getTime()) {
                showToast("培训时间不能为过去时");
            } else {
                is_save = true;
            }
        } else if (isEmpty(tvStarttime)) {
            showToast("请选择培训开始时间");
        } else if (isEmpty(tvEndtime)) {
            showToast("请选择培训结束时间");
        } else if (isEmpty(tv_shichang)) {
            showToast("请选择培训时长");
        } else {
            is_save = true;
        }
        return is_save;
    }

    Date start_date;
    Date end_date;
    private String city_id;

    /**
     * is_draft is "0" to publish and "1" to save a draft. Optional fields are sent only when
     * filled in. Each time is sent as the value DateFormat.getStringToDate returns for the stored
     * dateformat2 string, divided by 1000.
     */
    private void addProduct(final String is_draft) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("is_draft", is_draft);
        requestParams.addBodyParameter("cid", cid);
        requestParams.addBodyParameter("name", tvName.getText().toString());
        requestParams.addBodyParameter("content", edContent.getText().toString());
        if (!isEmpty(edChar)) {
            requestParams.addBodyParameter("characteristic", edChar.getText().toString());
        }
        if (!isEmpty(tvStarttime)) {
            requestParams.addBodyParameter("start_time", DateFormat.getStringToDate(start_time, getString(R.string.dateformat2)) / 1000 + "");
        }
        if (!isEmpty(tvEndtime)) {
            requestParams.addBodyParameter("end_time", DateFormat.getStringToDate(end_time, getString(R.string.dateformat2)) / 1000 + "");
        }
        if (!isEmpty(tv_shichang)) {
            requestParams.addBodyParameter("time_count", tv_shichang.getText().toString());
        }

        // city_id and city_name are always sent; both come from birth.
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
        } else {
            // The duration check runs only when no address was entered and the hour/minute picker
            // was confirmed. It relies on both dates being set.
            if (is_change) {
                // Interval between the two dates in whole minutes. Below 5760 minutes (four days),
                // the picked duration must fit inside it. Example: dates one day apart give 1440,
                // and a pick of 30 hours 0 minutes is 1800, which exceeds it, so a toast is shown
                // and no request is sent.
                long hh = (end_date.getTime() - start_date.getTime()) / (60 * 1000);
                if (hh < 5760) {
                    int minue = (Integer.parseInt(houre) * 60 + Integer.parseInt(minetu));
                    if (hh < minue) {
                        showToast("您填写的培训时长多于起止时间间隔");
                        return;
                    }
                }

            }

        }
        // Logs the assembled values at error level before the request is made.
        LogUtils.e(
                "is_draft " + is_draft + "  cid " + cid + " name " + tvName.getText().toString() + "  content " +
                        edContent.getText().toString() + "  characteristic " + edChar.getText().toString() + "  start_time  " +
                        DateFormat.getStringToDate(tvStarttime.getText().toString(), getString(R.string.dateformat2)) / 1000 + " end_time " +
                        DateFormat.getStringToDate(tvEndtime.getText().toString(), getString(R.string.dateformat2)) / 1000 + " time_count " +
                        tv_shichang.getText().toString() + " city_id " + city_id + " city_name " + tv_city.getText().toString() +
                        "  product_nature  " + product_nature + "  train_object " + edDuixiang.getText().toString() + " train_organization " +
                        edDanwei.getText().toString() + "  student_count  " + edNum.getText().toString() + "  address  " +
                        edAddress.getText().toString());

        Dialog progressDialog = DialogUtil.loadingDialog(NewTrianActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/addProduct", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override public void returnMessage(String data) {
                // On success, a published project opens CourseZxingActivity with the raw response
                // in the "bean" extra, while a draft posts the EVENT_BUS_MYSOUKE_REFRESH tag. Both
                // paths then close this screen.
                if (is_draft.equals("0")) {
                    Intent intent = new Intent(NewTrianActivity.this, CourseZxingActivity.class);
                    intent.putExtra("bean", data);
                    startActivity(intent);
                    finish();
                } else {
                    EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
                    finish();
                }
            }

            // A failed request leaves the form open with its values as they were.
            @Override public void fail(boolean fail) {

            }
        });
    }

    /**
     * Offers the two training natures. Each choice sets both the code in product_nature and the
     * label that panduan checks for emptiness.
     */
    private void trainsChar() {
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(false).addSheetItem("公开课",
                                                                                                                ActionSheetDialog.SheetItemColor.Red,
                                                                                                                new ActionSheetDialog.OnSheetItemClickListener() {
                                                                                                                    @Override
                                                                                                                    public void onClick(int which) {
                                                                                                                        product_nature = "1";
                                                                                                                        tv_xingzhi.setText("公开课");
                                                                                                                    }
                                                                                                                }).addSheetItem("内训",
                                                                                                                                ActionSheetDialog.SheetItemColor.Red,
                                                                                                                                new ActionSheetDialog.OnSheetItemClickListener() {
                                                                                                                                    @Override
                                                                                                                                    public void onClick(
                                                                                                                                            int which) {
                                                                                                                                        product_nature = "2";
                                                                                                                                        tv_xingzhi.setText(
                                                                                                                                                "内训");
                                                                                                                                    }
                                                                                                                                }).show();
    }

    public int minetu1 = 0;
    /**
     * Set only by the OK button in showPickerDialog. Once true, it stays true for the life of this
     * activity.
     */
    boolean is_change = false;
}
