/*
 * Shows two verification pages, technical and company, in a pager that only the radio group
 * switches. onCreate inflates the layout and binds the views. intail then sets the title and radio
 * labels, hides the second right bar button, builds the pager, and maps each radio id to a page
 * index. The back button in the bar closes the activity.
 */
package com.beltevan.peixunku.view.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class VerifyActivity extends BaseFragmentActivity {
	@Bind(R.id.radioTech)
	RadioButton radioTech;
	@Bind(R.id.radioCompany)
	RadioButton radioCompany;
	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.viewPager)
	CustomViewPager viewPager;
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

	private ViewPagerAdapter viewPagerAdapter;
	private ArrayList<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		// Binding must come after setContentView so the ids can be found, and before intail, which
		// reads every bound field.
		ButterKnife.bind(this);
		intail();
	}

	private void intail() {
		barTitle.setText(R.string.title_verify);
		radioTech.setText(R.string.verfy_tech);
		radioCompany.setText(R.string.verfy_company);
		barRightButton2.setVisibility(View.GONE);
		initViewPager();

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radioTech:
					// Index 0 is the tech fragment because initViewPager adds it first. If the
					// fragments are reordered, these indices must change with them.
					viewPager.setCurrentItem(0);
					break;

				case R.id.radioCompany:
					viewPager.setCurrentItem(1);
					break;
				}
			}
		});
	}

	/**
	 * Builds the two pages in a fixed order, tech at 0 and company at 1, and gives them to an
	 * adapter backed by the support fragment manager.
	 */
	private void initViewPager() {
		fragments = new ArrayList<>();
		fragments.clear();
		fragments.add(VerifyTechFragment.instance());
		fragments.add(VerifyCompanyFragment.instance());
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setSlideable(false);
		// The limit equals the page count, 2 here. With two pages, the other page is always within
		// the limit of the current one.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(viewPagerAdapter);
	}

	@OnClick({ R.id.bar_left_button })
	public void onmClick(View v) {
		// Only the back button is routed here. Any other id falls through to default and is
		// ignored.
		switch (v.getId()) {
		case R.id.bar_left_button:
			finish();
			break;

		default:
			break;
		}
	}

}
