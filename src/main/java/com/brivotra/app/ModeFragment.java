/*
 * Loads one list request on a background thread, then on the main thread hides the loading dialog
 * and either leaves the error view hidden or shows it with a message. queryData uses the inherited
 * lock and bRunning flag to stop overlapping runs, and the flag stays set until the posted result
 * handler clears it. initData must run before initEvent, because the click listener is attached to
 * the myErroView that initData looks up.
 */
package com.brivotra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iapps.convinient.util.DialogUtil;
import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myhttp.HttpConnect;
import com.brivotra.myviews.ErroView;
import com.brivotra.utils.JsonErroMsg;
import com.brivotra.utils.StringUtils;
import com.mocuz.qiyuebbs.R;

public class ModeFragment extends BaseFragment {

	private View myView;

	private Bbs_Type_Abst myAbst;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		myView = inflater
				.inflate(R.layout.activity_photo, container, false);

		DialogUtil.getInstance().getDialog(myActivity).show();

		initAll();
		return myView;
	}

	@Override
	public void initData() {
		myErroView = myView.findViewById(R.id.myErroView);
	}

	@Override
	public void initEvent() {
		myErroView.getMyBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				queryData();
			}
		});

	}

	// 查询数据
	public void queryData() {
		// The check and the set happen under one lock, so two quick taps cannot both start a
		// request; a call made while one is pending returns at once.
		synchronized (lock) {
			if (bRunning) {
				return;
			}
			bRunning = true;
		}

		try {
			myErroView.setVisibility(View.GONE);
			myErroView.pauGif();
			DialogUtil.getInstance().getDialog(myActivity).show();

			new Thread(new Runnable() {

				@Override
				public void run() {

					// The new request of type 17 is kept in myAbstList while it runs.
					myAbst = new Bbs_Type_Abst(17);
					myAbstList.add(myAbst);

					// The result handler is posted only after this call returns, so myAbst is read
					// on mHandler's thread once the request step has finished.
					HttpConnect.postStringRequest(myAbst);

					mHandler.post(new Runnable() {

						@Override
						public void run() {
							try {
								synchronized (lock) {
									bRunning = false;
								}
								DialogUtil.getInstance().dismiss();

								if (!StringUtils.isList(myAbstList)) {
									myAbstList.remove(myAbst);
								}

								JsonErroMsg myJsonErro = new JsonErroMsg(
										myActivity, myErroView);

								// 数据为空时显示错误提示
								if (myJsonErro.checkJson_new(myAbst)) {
									if (StringUtils.isList(myAbst.dataList)) {
										myErroView.setVisibility(View.VISIBLE);
										myErroView.showGif(4);
										myErroView
												.getText1()
												.setText(
														StringUtils
																.isEmpty(myAbst.errMsg) ? myActivity
																.getResources()
																.getString(
																		R.string.error_msg_5)
																: myAbst.errMsg);
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

				}
			}).start();

		} catch (Exception ex) {
			ex.printStackTrace();
			// This is reached only if starting the thread or the UI steps above throws; clearing
			// the flag here lets a later queryData call run.
			synchronized (lock) {
				bRunning = false;
			}
		}

	}

}
