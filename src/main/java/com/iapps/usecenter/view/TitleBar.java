/*
 * Inflates R.layout.title_bar into itself and exposes the back area and the title text as public
 * fields for the hosting screen to wire up.
 */
package com.iapps.usecenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mocuz.qiyuebbs.R;

/**
 * 标题栏：返回按钮和标题
 */
public class TitleBar extends RelativeLayout {

	public LinearLayout back_layout;
	public TextView titleTV;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated with this view as its root, so the two lookups below search its
		// children.
		LayoutInflater.from(context).inflate(R.layout.title_bar, this);
		back_layout = findViewById(R.id.back_layout);
		titleTV = findViewById(R.id.titleTV);
	}
}
