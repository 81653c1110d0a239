package com.beltevan.peixunku.view.adapter;

import android.content.Context;

import com.beltevan.peixunku.view.Bean.MyConstants;

/**
 * ProtrainAdpter for the search screens: the picks go into MyConstants.courseFieldBean, which the
 * screen reads on confirm, and are not cached.
 */
public class ProtrainAdpter2 extends ProtrainAdpter {

    public ProtrainAdpter2(Context context) {
        super(context);
    }

    @Override
    protected void select(int position, int select) {
        // Until the screen parses the tree, MyConstants may hold a bare CourseFieldBean.
        if (MyConstants.courseFieldBean.data != null && MyConstants.courseFieldBean.data.size() > parentIndex) {
            MyConstants.courseFieldBean.data.get(parentIndex)._child.get(position).setSelect(select);
        }
    }
}
