/*
 * Connects StudentRecordAdpter.ViewHolder's avatar, name, company, friend-marker and container
 * fields to the row's views by id, and nulls them in unbind. findRequiredView and castView make
 * each id mandatory and fix each view's type; otherwise bind fails with the quoted field
 * description.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class StudentRecordAdpter$ViewHolder$$ViewBinder<T extends StudentRecordAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        // tvIsfriend is cast to a TextView; the holder later switches its visibility for each row.
        view = finder.findRequiredView(source, R.id.tvIsfriend, "field 'tvIsfriend'");
        target.tvIsfriend = finder.castView(view, R.id.tvIsfriend, "field 'tvIsfriend'");
        view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
        target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    }

    @Override
    public void unbind(T target) {
        target.imgHead = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvIsfriend = null;
        target.rlPro = null;
    }
}
