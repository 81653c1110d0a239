package com.beltevan.peixunku.view.adapter;

import android.content.Context;

/**
 * The same course-field title column, for the search screen.
 */
public class ProtechTitleAdpter2 extends ProtechTitleAdpter {

    public ProtechTitleAdpter2(Context context) {
        super(context);
    }
}
