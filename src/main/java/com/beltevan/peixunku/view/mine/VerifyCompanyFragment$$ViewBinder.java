/*
 * Binds the company form's name, code and address fields, the company image and the submit text to
 * VerifyCompanyFragment. Clicks on both the image and the submit text go to the same onmClick,
 * which tells them apart by view id. unbind sets all five fields to null.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class VerifyCompanyFragment$$ViewBinder<T extends com.beltevan.peixunku.view.mine.VerifyCompanyFragment>
		implements
			ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
		target.edName = finder.castView(view, R.id.edName, "field 'edName'");
		view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
		target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
		view = finder.findRequiredView(source, R.id.edAddress, "field 'edAddress'");
		target.edAddress = finder.castView(view, R.id.edAddress, "field 'edAddress'");
		view = finder.findRequiredView(source, R.id.imgZhang, "field 'imgZhang' and method 'onmClick'");
		target.imgZhang = finder.castView(view, R.id.imgZhang, "field 'imgZhang'");
		// Both listeners forward to one handler, so onmClick must switch on the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onmClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onmClick'");
		target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onmClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared. The listeners stay on the views.
		target.edName = null;
		target.edCode = null;
		target.edAddress = null;
		target.imgZhang = null;
		target.tvFabu = null;
	}
}
