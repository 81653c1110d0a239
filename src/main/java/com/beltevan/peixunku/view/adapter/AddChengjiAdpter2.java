package com.beltevan.peixunku.view.adapter;

import android.content.Context;

/**
 * The honor rows on profile pages: read-only unless visiable is passed as true.
 */
public class AddChengjiAdpter2 extends AddChengjiAdpter {

    public AddChengjiAdpter2(Context context) {
        super(context, false);
    }

    public AddChengjiAdpter2(Context context, boolean visiable) {
        super(context, visiable);
    }
}
