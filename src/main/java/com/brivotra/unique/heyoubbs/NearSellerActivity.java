/*
 * Shows nearby businesses in a pull-to-refresh list, paging through one shared NearSellerAbst.
 * Pulling down calls queryData(true), which moves page back by one but not below 1. Pulling up
 * calls queryData(false), which moves forward; when isNextPage is false, a short GetDataTask only
 * ends the refresh and limits the list to pulling down. queryData runs the request on a new
 * thread, guarded by bRunning under lock. It then posts result handling through mHandler, which
 * clears bRunning, fills the adapter and shows the error view when the page is empty.
 */
package com.brivotra.unique.heyoubbs;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iapps.convinient.util.DialogUtil;
import com.iapps.usecenter.view.TitleBar;
import com.brivotra.app.BaseActivity;
import com.brivotra.myhttp.HttpConnect;
import com.brivotra.myviews.ErroView;
import com.brivotra.newbbs.acty.Bbs_Detial_Web_Acty;
import com.brivotra.utils.JsonErroMsg;
import com.brivotra.utils.StringUtils;
import com.mocuz.qiyuebbs.R;

import java.util.ArrayList;

/**
 * 附近商家列表
 */
public class NearSellerActivity extends BaseActivity {

	private PullToRefreshListView myPullListView;
	private NearSellerAdapter myAdapter;
	private NearSellerAbst myAbst;
	/**
	 * Starts at 2 because the first queryData(true) in onCreate decrements it, so the first
	 * request asks for page 1.
	 */
	private int page = 2;
	private TitleBar seller_titlebar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearseller_acty);
		initAll();
		setClik();
		// This single instance is reused for every request made by this activity.
		myAbst = new NearSellerAbst(page);
		// The adapter starts empty and is attached to the list only after the first accepted
		// reply.
		myAdapter = new NearSellerAdapter(this, new ArrayList<NearSellerBean>());
		queryData(true);
	}

	@Override
	public void initView() {
		myErroView = findViewById(R.id.sellerErroView);
		myPullListView = findViewById(R.id.sellerPullListView);
		seller_titlebar = findViewById(R.id.seller_titlebar);
		seller_titlebar.titleTV.setText("附近商户");
		seller_titlebar.back_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void initData() {
		// 设置刷新
		myPullListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The (true, false) proxy sets the header labels, and (false, true) below sets the footer
		// labels.
		ILoadingLayout startLabels = myPullListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getResources().getString(R.string.pullLabel_top));
		startLabels.setRefreshingLabel(getResources().getString(R.string.refreshingLabel_top));
		startLabels.setReleaseLabel(getResources().getString(R.string.releaseLabel_top));
		ILoadingLayout endLabels = myPullListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getResources().getString(R.string.pullLabel_bottom));
		endLabels.setRefreshingLabel(getResources().getString(R.string.refreshingLabel_bottom));
		endLabels.setReleaseLabel(getResources().getString(R.string.releaseLabel_bottom));
	}

	@Override
	public void initViewData() {

	}

	@Override
	public void initEvent() {
		myErroView.getMyBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				queryData(true);
			}
		});

		// Set a listener to be invoked when the list should be refreshed.
		myPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						queryData(true);
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						// 分页
						if (!myAbst.isNextPage) {// 判断是否有下一页
							// No request is made here, so GetDataTask ends the pending refresh and
							// switches to PULL_FROM_START until the next queryData restores BOTH.
							toastMy.toshow(getResources().getString(R.string.lastpage));
							new GetDataTask().execute(); // 停止刷新
							return;
						}

						queryData(false);
					}
				});
	}

	/**
	 * At page 1 the normal top labels are shown. Above page 1 the _t variants are used, because
	 * pulling down there loads the previous page rather than the first.
	 */
	private void initTopText() {
		// 修改下拉刷新的文字描述
		if (page <= 1) {
			ILoadingLayout startLabels = myPullListView.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel(getResources().getString(R.string.pullLabel_top));// 下拉刷新...
			startLabels.setRefreshingLabel(getResources().getString(R.string.refreshingLabel_top));// 正在加载...
			startLabels.setReleaseLabel(getResources().getString(R.string.releaseLabel_top));// 释放开始加载...
		} else {
			ILoadingLayout startLabels = myPullListView.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel(getResources().getString(R.string.pullLabel_top_t));
			startLabels.setRefreshingLabel(getResources().getString(R.string.refreshingLabel_top_t));
			startLabels.setReleaseLabel(getResources().getString(R.string.releaseLabel_top_t));
		}
	}

	private void setClik() {
		myPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				try {
					Intent it_viewthread = new Intent(NearSellerActivity.this, Bbs_Detial_Web_Acty.class);
					// Positions here are one past the entry index, so position - 1 indexes
					// myAbst's current list. While a request has that list emptied by setCheck, a
					// tap throws and is only printed.
					it_viewthread.putExtra("uid", myAbst.getThemeList().get(position - 1).getUid());
					// Passes on the "name" extra this activity was started with.
					it_viewthread.putExtra("name", getIntent().getStringExtra("name"));
					startActivity(it_viewthread);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * flags==true加载上一页 flags==false加载下一页
	 */
	public void queryData(final boolean flags) {
		// Check-and-set under lock: a call made while a load is running returns at once, for
		// example a pull-down during a pull-up load.
		synchronized (lock) {
			if (bRunning) {
				return;
			}
			bRunning = true;
		}
		try {
			myPullListView.setMode(PullToRefreshBase.Mode.BOTH);
			myErroView.setVisibility(View.GONE);
			myErroView.pauGif();
			if (flags) {
				// Example: page 3 becomes 2, and page 1 becomes 0, which is raised back to 1.
				page = page - 1;
				if (page <= 0) {
					page = 1;
				}
			} else {
				page = page + 1;
			}

			initTopText();

			new Thread(new Runnable() {

				@Override
				public void run() {
					myAbstList.add(myAbst);
					myAbst.setPage(page);
					// Emptying the list first means the result holds only the page just requested.
					myAbst.setCheck();
					HttpConnect.postStringRequest(myAbst);
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							try {
								synchronized (lock) {
									// The flag is cleared before the rest of the handling, so a
									// later exception here cannot block further loads.
									bRunning = false;
								}
								myPullListView.onRefreshComplete();
								DialogUtil.getInstance().dismiss();
								if (!StringUtils.isList(myAbstList)) {
									myAbstList.remove(myAbst);
								}

								JsonErroMsg myJsonErro = new JsonErroMsg(NearSellerActivity.this, myErroView);
								// The list and adapter are updated only when checkJson_new accepts
								// the result.
								if (myJsonErro.checkJson_new(myAbst)) {
									// 判断是否有数据
									if (myAbst.getThemeList().size() == 0) {// 没数据
										// An empty page shows the error view with gif 4 and the
										// server's errmsg, or error_msg_5 when that message is
										// empty.
										myErroView.setVisibility(View.VISIBLE);
										myErroView.showGif(4);
										myErroView.getText1().setText(
												StringUtils.isEmpty(myAbst.errMsg) ? getResources().getString(
														R.string.error_msg_5) : myAbst.errMsg);
									}
									// The adapter receives a copy and is set on the list again, so
									// the rows show only the latest page.
									myAdapter.setData(myAbst.getThemeList());
									myPullListView.setAdapter(myAdapter);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
			// If starting the thread fails, the flag is reset so later queries are not refused.
			synchronized (lock) {
				bRunning = false;
			}
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Waits 100 ms off the UI thread and then finishes the refresh animation, without loading any
	 * data.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// Simulates a background job.
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			myPullListView.onRefreshComplete();
			// Turns off pulling up until queryData sets the mode back to BOTH.
			myPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

}
