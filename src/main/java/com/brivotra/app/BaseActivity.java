/*
 * A base activity that provides the state its subclasses share around requests: the error view, a
 * lock and a running flag, the pending request objects, a main-thread Handler and a toast helper.
 * It also runs a fixed sequence of initialization hooks.
 */
package com.brivotra.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.myviews.ErroView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	public ErroView myErroView;
	public final Object lock = new Object();
	public boolean bRunning = false;// 是否有请求在进行
	public List<MyHttpAbst> myAbstList = new ArrayList<MyHttpAbst>();
	/**
	 * The Handler is bound to the main looper, so anything posted through it runs on the UI
	 * thread, whichever thread posts it.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public ToastMy toastMy = new ToastMy();

	/**
	 * initView runs first, so initData, initViewData and initEvent can use the views it finds.
	 */
	public void initAll() {
		initView();
		initData();
		initViewData();
		initEvent();
	}

	public void initView() {
	}

	public void initData() {
	}

	public void initViewData() {
	}

	public void initEvent() {
	}

	/**
	 * Shows short toasts, using the enclosing activity as the context.
	 */
	public class ToastMy {
		public void toshow(String text) {
			Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
		}
	}
}
