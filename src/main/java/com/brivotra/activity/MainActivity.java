/*
 * Hosts a ModeFragment as the whole content view and starts its data query after creation has
 * finished.
 */
package com.brivotra.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brivotra.app.ModeFragment;

/**
 * 主界面，显示 ModeFragment
 */
public class MainActivity extends Activity {
	private ModeFragment modeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		modeFragment = new ModeFragment();
		// commit() only schedules the transaction, so the fragment is not running yet when
		// onCreate returns.
		getFragmentManager().beginTransaction().add(android.R.id.content, modeFragment).commit();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// fragment 的界面此时已创建
		modeFragment.queryData();
	}
}
