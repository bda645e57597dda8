/*
 * A base fragment that holds the request state its subclasses share, as BaseActivity does, plus
 * the activity it is attached to. It runs its data and event hooks in a fixed order.
 */
package com.brivotra.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.myviews.ErroView;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
	public Activity myActivity;
	public ErroView myErroView;
	public final Object lock = new Object();
	public boolean bRunning = false;// 是否有请求在进行
	public List<MyHttpAbst> myAbstList = new ArrayList<MyHttpAbst>();
	public Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// myActivity stays null until the fragment is attached.
		myActivity = activity;
	}

	/**
	 * initData runs before initEvent, so the event hooks can rely on the loaded data.
	 */
	public void initAll() {
		initData();
		initEvent();
	}

	public void initData() {
	}

	public void initEvent() {
	}
}
