/*
 * Checks a finished request's erroCode and returns success, or else fills in and shows the error
 * view, with a message chosen by the code.
 */
package com.brivotra.utils;

import android.content.Context;
import android.view.View;

import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.myviews.ErroView;
import com.mocuz.qiyuebbs.R;

/**
 * 检查请求结果，失败时在错误页显示原因
 */
public class JsonErroMsg {
    private Context context;
    private ErroView erroView;

    public JsonErroMsg(Context context, ErroView erroView) {
        this.context = context;
        this.erroView = erroView;
    }

    /**
     * @return erroCode 为 0 时 true；否则显示错误页并返回 false
     */
    public boolean checkJson_new(MyHttpAbst abst) {
        if (abst.erroCode == 0) {
            return true;
        }
        String msg;
        // Codes 3 and 2 use fixed resource strings. Any other nonzero code shows the server's
        // errMsg, or the generic error_msg_1 text when errMsg is null or empty.
        if (abst.erroCode == 3) {
            msg = context.getString(R.string.error_msg_3);
        } else if (abst.erroCode == 2) {
            msg = context.getString(R.string.error_msg_2);
        } else {
            msg = StringUtils.isEmpty(abst.errMsg) ? context.getString(R.string.error_msg_1) : abst.errMsg;
        }
        // The view is made visible first, so a hidden error page shows again on every failure.
        erroView.setVisibility(View.VISIBLE);
        // erroCode is passed on as the picture type, so 3 selects the no-network picture, and 1 or
        // 2 the failure picture.
        erroView.showGif(abst.erroCode);
        erroView.getText1().setText(msg);
        return false;
    }
}
