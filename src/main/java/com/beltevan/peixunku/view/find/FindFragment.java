/*
 * Hosts the discovery screen: a title bar, a two-option radio group and a pager holding a lecturer
 * search page and a course search page. Views are bound in onCreateView. In onActivityCreated the
 * pager and its child fragments are built first, and then the radio group is wired so that each
 * checked option selects its page. The bindings are released again in onDestroyView.
 */
package com.beltevan.peixunku.view.find;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.adapter.ViewPagerAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.radioMale)
    RadioButton radioMale;
    @Bind(R.id.radioFemale)
    RadioButton radioFemale;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    private Gson gson;
    private SharedPreferences base_share;
    /**
     * Child pages in pager order: index 0 is FindteachFragment and index 1 is Findcourseragment,
     * which is the order the radio listener relies on.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "oncreateView");
        base_share = getBase_share();
        View view = inflater.inflate(R.layout.activity_trainingpro_layout, null);
        // Fills the @Bind fields from the inflated layout; everything in onActivityCreated assumes
        // this has already run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager gets its adapter before the listener exists, so every checked option maps to a
        // page that is already present.
        initViewPager();
        intial();


    }

    private void intial() {

        barTitle.setText("发现");
        barRightIvbutton2.setVisibility(View.GONE);
        radioMale.setText("找讲师");
        radioFemale.setText("找课程");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The first option selects page 0 and the second selects page 1; any other id
                // leaves the pager where it is.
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

    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(new FindteachFragment());
        fragments.add(new Findcourseragment());

        // The child fragment manager makes the two pages belong to this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        // With swiping off, pages change only through the radio group; an offscreen limit equal to
        // the page count (2) keeps both pages alive while the other is shown.
        viewPager.setSlideable(false);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(viewPagerAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
