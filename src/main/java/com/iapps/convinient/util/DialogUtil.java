/*
 * Keeps a single tracked loading dialog in a static instance, replacing any earlier one when a new
 * dialog is requested.
 */
package com.iapps.convinient.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.mocuz.qiyuebbs.R;

/**
 * 加载对话框，同一时间只有一个
 */
public class DialogUtil {
	private static DialogUtil instance = new DialogUtil();
	private Dialog dialog;

	public static DialogUtil getInstance() {
		return instance;
	}

	/**
	 * Any previous dialog is dismissed first. The new dialog is returned without being shown, so
	 * the caller calls show().
	 */
	public Dialog getDialog(Context context) {
		dismiss();
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.loading));
		dialog = progressDialog;
		return dialog;
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The field is cleared even when the dialog was not showing, so a second dismiss does
		// nothing.
		dialog = null;
	}
}
