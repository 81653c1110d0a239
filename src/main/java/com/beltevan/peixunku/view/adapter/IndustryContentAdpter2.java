package com.beltevan.peixunku.view.adapter;

import android.content.Context;

import com.beltevan.peixunku.view.Bean.MyConstants;

/**
 * IndustryContentAdpter for the search screens: the picks go into MyConstants.industryCateBean, which the
 * screen reads on confirm, and are not cached.
 */
public class IndustryContentAdpter2 extends IndustryContentAdpter {

    public IndustryContentAdpter2(Context context) {
        super(context);
    }

    @Override
    protected void select(int position, int select) {
        // Until the screen parses the tree, MyConstants may hold a bare IndustryCateBean.
        if (MyConstants.industryCateBean.data != null && MyConstants.industryCateBean.data.size() > parentIndex) {
            MyConstants.industryCateBean.data.get(parentIndex)._child.get(position).setSelect(select);
        }
    }
}
