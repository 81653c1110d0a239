/*
 * Shows a two-pane picker of industry categories: the left list holds top-level categories and the
 * right list shows the children of the tapped one. The category JSON comes from the
 * "IndustryCate2" cache entry, or from `getIndustryCate` when that entry is missing or lists no
 * categories; the request also refills the entry. A sticky event handled by `hangye` reloads the
 * lists with the given ids marked, and writes the same marks to the shared
 * `MyConstants.industryCateBean`. The confirm button gathers the marked children from that shared
 * bean, posts their ids and names on a tag chosen by the intent's "bean" extra, then finishes.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.Bean.MyConstants;
import com.beltevan.peixunku.view.adapter.IndustryContentAdpter2;
import com.beltevan.peixunku.view.adapter.IndustryTitleAdpter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddIndustryCateActivity2 extends BaseActivity {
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
    @Bind(R.id.listview_tilte)
    ListView listviewTilte;
    @Bind(R.id.listview_content)
    ListView listviewContent;
    private IndustryTitleAdpter industryTitleAdpter;
    private IndustryContentAdpter2 industryContentAdpter;
    /**
     * Parsed category tree behind both lists. It stays null until the cache is read or the request
     * returns, and it is replaced on each reload.
     */
    private IndustryCateBean industryCateBean;
    /**
     * Intent extra key whose int value chooses the event tag the selection is posted on.
     */
    public static final String bean ="bean";
    public int from = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchengji_layout);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        // `intial` must run before `registerSticky` below. A pending sticky event can reach
        // `hangye` as soon as this activity registers, and `hangye` uses the adapters and list
        // views set up here.
        intial();
        EventBus.getDefault().registerSticky(this);
    }
    private void intial() {
        industryTitleAdpter=new IndustryTitleAdpter(this);
        industryContentAdpter=new IndustryContentAdpter2(this);
        listviewTilte.setAdapter(industryTitleAdpter);
        // Highlights the first category, matching the children shown initially, which come from
        // index 0.
        industryTitleAdpter.setSelectItem(0);
        listviewTilte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                industryTitleAdpter.setSelectItem(position);
                // Swaps the right list to the tapped category's children, passing that category's
                // index along with them.
                industryContentAdpter.setData(industryCateBean.data.get(position)._child, position);
            }
        });
        // A cache entry that is missing, or that parses to an empty data list, falls through to a
        // network fetch. The content adapter is attached only once there is data to show.
        if (mCache.getAsString("IndustryCate2")!=null){
            String data=mCache.getAsString("IndustryCate2");
            industryCateBean=new Gson().fromJson(data,IndustryCateBean.class);
            if (industryCateBean.data.size()>0){
                industryTitleAdpter.setData(industryCateBean.data);
                listviewContent.setAdapter(industryContentAdpter);
                industryContentAdpter.setData(industryCateBean.data.get(0)._child, 0);
            }else{
                getIndustryCate();
            }
        }else{
            getIndustryCate();
        }
        barTitle.setText(getString(R.string.hangye));
        barLeftButton.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
    }
    @OnClick({R.id.bar_left_button,R.id.bar_right_button2})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                // The extra defaults to 0, so a caller that sets no extra gets the
                // `EVENT_BUS_NEWCOURSEADD_HANGYE` tag.
                from =getIntent().getIntExtra(bean,0);
                String hangyeid = "";
                String hangyename="";
                // Selections are read from the shared `MyConstants.industryCateBean`, which
                // `hangye` fills, not from this activity's `industryCateBean`. With no cache entry
                // or no shared bean, nothing is collected.
                if (mCache.getAsString("IndustryCate2")!=null&&MyConstants.industryCateBean!=null){
                    for (int i = 0; i < MyConstants.industryCateBean.data.size(); i++) {
                        if (MyConstants.industryCateBean.data.get(i)._child.size() > 0) {
                            for (int j = 0; j < MyConstants.industryCateBean.data.get(i)._child.size(); j++) {
                                if (MyConstants.industryCateBean.data.get(i)._child.get(j).getSelect() == 1) {
                                    // Each match appends its value and a comma, so children with
                                    // ids 3 and 7 give "3,7,". The names string is built the same
                                    // way.
                                    hangyeid += MyConstants.industryCateBean.data.get(i)._child.get(j).getId() + ",";
                                    hangyename += MyConstants.industryCateBean.data.get(i)._child.get(j).getName() + ",";
                                }
                            }
                        }
                    }
                }
                // The list holds two strings, ids then names, or is empty when nothing was
                // selected, so subscribers can test its size.
                List<String> list=new ArrayList<>();
                if (!hangyeid.equals("")){
                    list.add(hangyeid);
                    list.add(hangyename);
                }
                // Values 0 and 1 pick their own tags; any other value, such as 2, gets
                // `EVENT_BUS_FINDTEC_INDUS`.
                if (from==0){
                    EventBus.getDefault().post(list, "EVENT_BUS_NEWCOURSEADD_HANGYE");
                }else if (from==1){
                    EventBus.getDefault().post(list, "EVENT_BUS_FINDCOURSE_INDUS");
                }else{
                    EventBus.getDefault().post(list, "EVENT_BUS_FINDTEC_INDUS");
                }
                finish();
                break;
        }
    }
    // Rebuilds the lists from the cache, marking the given comma-separated ids as selected
    @Subscriber(tag = "EVENT_BUS_FINDTEC_INDUS_STRICK")
    public void hangye(String hangyeBeen){
        // An empty argument reloads both beans from the cache exactly as stored, with no selection
        // changes. Nothing is rebuilt when the cache entry is missing.
        if(isEmpty(hangyeBeen)){
            if (mCache.getAsString("IndustryCate2") != null) {
                String data = mCache.getAsString("IndustryCate2");
                industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
                MyConstants.industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
                if (industryCateBean.data.size() > 0) {
                    industryTitleAdpter.setData(industryCateBean.data);
                    industryContentAdpter = new IndustryContentAdpter2(this);
                    listviewContent.setAdapter(industryContentAdpter);
                    industryContentAdpter.setData(industryCateBean.data.get(0)._child, 0);
                } else {
                    getIndustryCate();
                }
            }
        }else {
            // `split` drops trailing empty strings, so "3,7," yields keys "3" and "7". Input of
            // "," yields no keys and leaves the map empty.
            String[] hylist=  hangyeBeen.split(",");
            HashMap<String,String> map=new HashMap<String,String>();
            for (int i = 0; i < hylist.length; i++) {
                map.put(hylist[i], hylist[i]);
            }
            if (mCache.getAsString("IndustryCate2") != null) {
                String data = mCache.getAsString("IndustryCate2");
                // The two beans are parsed separately from the same JSON, so their data and
                // `_child` lists line up by index. This lets the loop below set the same flag at
                // [i][j] in both.
                MyConstants.industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
                industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
                if (industryCateBean.data.size() > 0) {
                    for (int i = 0; i < industryCateBean.data.size(); i++) {
                        if (industryCateBean.data.get(i)._child.size() > 0) {
                            for (int j = 0; j < industryCateBean.data.get(i)._child.size(); j++) {
                                // An empty map clears every child's flag. Otherwise a child gets 1
                                // only if its id is one of the keys, and 0 if not.
                                if (map.size()>0){
                                    if (map.containsKey(industryCateBean.data.get(i)._child.get(j).id)) {
                                        industryCateBean.data.get(i)._child.get(j).setSelect(1);
                                        MyConstants.industryCateBean.data.get(i)._child.get(j).setSelect(1);
                                    } else {
                                        industryCateBean.data.get(i)._child.get(j).setSelect(0);
                                        MyConstants.industryCateBean.data.get(i)._child.get(j).setSelect(0);
                                    }
                                }else {
                                    industryCateBean.data.get(i)._child.get(j).setSelect(0);
                                    MyConstants.industryCateBean.data.get(i)._child.get(j).setSelect(0);
                                }
                            }
                        }
                    }
                }
                industryTitleAdpter.setData(industryCateBean.data);
                if (industryCateBean.data.size() > 0) {
                    // A fresh content adapter is attached for the newly parsed tree, showing
                    // category 0's children.
                    industryContentAdpter = new IndustryContentAdpter2(this);
                    listviewContent.setAdapter(industryContentAdpter);
                    industryContentAdpter.setData(industryCateBean.data.get(0)._child, 0);
                } else {
                    getIndustryCate();
                }
            }
        }
        // Clears every sticky event the bus holds, not only this tag, so the same selection is not
        // delivered again on a later sticky registration.
        EventBus.getDefault().getStickyEvents().clear();
    }
    @Subscriber(tag = "EVENT_BUS_FINDTEC_COURSE_STRICK")
    public void souke2(List<IndustryCateBean.DataEntity> industryCateList){
    }
    private void getIndustryCate(){
        final RequestParams params=new RequestParams();
        // The failure callback does nothing, so a failed fetch leaves the lists as they were.
        new HttpMethodUtil(this, "?s=/Public/getIndustryCate",params,null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean data) {
            }
            @Override
            public void returnMessage(String data) {
                // The raw response replaces the cache entry before parsing, so later opens and
                // `hangye` read this data. `MyConstants.industryCateBean` is not set here.
                mCache.remove("IndustryCate2");
                mCache.put("IndustryCate2",data);
                industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
                if (industryCateBean.data.size() > 0) {
                    industryTitleAdpter.setData(industryCateBean.data);
                    industryContentAdpter = new IndustryContentAdpter2(AddIndustryCateActivity2.this);
                    listviewContent.setAdapter(industryContentAdpter);
                    industryContentAdpter.setData(industryCateBean.data.get(0)._child, 0);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
