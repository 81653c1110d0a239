/*
 * Backs the main screen. onCreate keeps the fragment across configuration changes and caches the
 * host activity and a Gson instance; each onCreateView reads the shared preferences, inflates the
 * home layout, binds it with ButterKnife and then runs initWidget.
 */
package com.beltevan.peixunku.view.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.view.BaseFragment;
import com.google.gson.Gson;

/**
 * 
 * <p>主界面</p>
 */
public class HomeFragment extends BaseFragment {

	private Activity mActivity;
	private static final String TAG="HomeFragment";
	private SharedPreferences base_share;
	private Gson gson;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // With the instance retained, onCreate is skipped when the activity is recreated, while
        // onCreateView still runs each time.
        setRetainInstance(true);
        mActivity = getActivity();
        gson = new Gson();
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		Logger.i(TAG, "oncreateView");
		base_share = getBase_share();
        View view = inflater.inflate(R.layout.activity_home, null);
        ButterKnife.bind(this, view);
        initWidget();
        return view;
    }

}
