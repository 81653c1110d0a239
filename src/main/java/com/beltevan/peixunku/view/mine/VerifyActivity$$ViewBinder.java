/*
 * Connects the fields of VerifyActivity to views in the source and detaches them again. bind finds
 * each required view by id, casts it to the field's type and stores it on the target. For the back
 * button it also adds a debounced click listener that calls the target's onmClick. unbind sets to
 * null the same nine fields that bind set, so a field added to one method must also be added to
 * the other.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;

public class VerifyActivity$$ViewBinder<T extends com.beltevan.peixunku.view.mine.VerifyActivity>
		implements
			ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.radioTech, "field 'radioTech'");
		target.radioTech = finder.castView(view, R.id.radioTech, "field 'radioTech'");
		view = finder.findRequiredView(source, R.id.radioCompany, "field 'radioCompany'");
		target.radioCompany = finder.castView(view, R.id.radioCompany, "field 'radioCompany'");
		view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
		target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
		target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
		// The description text names both the field and the handler method because this one view
		// supplies both. It is the text the lookup reports if the layout has no view with this id.
		view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
		target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
		// The listener is attached to the found view, not to the field. DebouncingOnClickListener
		// drops clicks that come in quick succession, so a double tap on back calls onmClick only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onmClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
		target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
		view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2'");
		target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
		view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
		// No cast is needed because the field is declared as a plain View.
		target.fengeline = view;
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared here. The click listener set in bind stays on the back
		// button view.
		target.radioTech = null;
		target.radioCompany = null;
		target.radioGroup = null;
		target.viewPager = null;
		target.barTitle = null;
		target.barLeftButton = null;
		target.barRightButton = null;
		target.barRightButton2 = null;
		target.fengeline = null;
	}
}
