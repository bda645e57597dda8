/*
 * Builds the error page by inflating R.layout.erro_view into a centred vertical layout. It exposes
 * the text and the button so callers can set the message and the retry handler, and it picks the
 * picture by drawable level.
 */
package com.brivotra.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mocuz.qiyuebbs.R;

/**
 * 错误页：图片、提示文字和重新加载按钮
 */
public class ErroView extends LinearLayout {
	private ImageView gifView;
	private TextView text1;
	private Button myBtn;

	public ErroView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// The layout is inflated with this view as its root, so the findViewById calls below find
		// its children.
		LayoutInflater.from(context).inflate(R.layout.erro_view, this);
		gifView = findViewById(R.id.erro_gif);
		text1 = findViewById(R.id.text1);
		myBtn = findViewById(R.id.erro_btn);
	}

	public Button getMyBtn() {
		return myBtn;
	}

	public TextView getText1() {
		return text1;
	}

	/**
	 * 显示该类型的图片：3 无网络，4 无数据，其他为请求失败
	 */
	public void showGif(int type) {
		// The type becomes the drawable's level, so which picture shows depends on the level
		// ranges the drawable defines.
		gifView.setImageLevel(type);
		gifView.setVisibility(VISIBLE);
	}

	public void pauGif() {
		// Only the image is hidden; the view and its text stay as they are.
		gifView.setVisibility(GONE);
	}
}
