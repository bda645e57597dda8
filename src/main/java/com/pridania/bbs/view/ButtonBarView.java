/*
 * A title bar view that inflates its own layout into itself and hands its child views to outside
 * code as public fields. The constructor inflates the layout, finds each child by id and makes
 * this view the click listener for five of the image views. The setters change the left and
 * refresh images and the page label.
 */
package com.pridania.bbs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mocuz.qiyuebbs.R;

public class ButtonBarView extends RelativeLayout implements View.OnClickListener {

	public ButtonBarView(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		// Inflating with this view as the root attaches the layout's children to it, so the
		// findViewById lookups below must come after this call.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.buttonbarview, this);
 
		title_btn_left = findViewById(R.id.title_btn_left);
		title_btn_refsh = findViewById(R.id.title_btn_refsh);
		title_btn_top = findViewById(R.id.title_btn_top);
		title_btn_page = findViewById(R.id.title_spinner_page);
		title_text_page = findViewById(R.id.title_text_page);
		title_btn_buttom = findViewById(R.id.title_btn_buttom);
		title_btn_left_right = findViewById(R.id.title_btn_left_right);
		title_gary_checked = findViewById(R.id.title_gary_checked);
		louzhucheckinput=findViewById(R.id.louzhucheck);
		louzhucheckout=findViewById(R.id.louzhucheck_canel);
		
		// Only these five views get this class as their click listener; the spinner, the page text
		// and the other three image views get no listener here.
		title_btn_left.setOnClickListener(this);
		title_btn_refsh.setOnClickListener(this);
		title_btn_top.setOnClickListener(this);
		title_btn_buttom.setOnClickListener(this);
		title_btn_left_right.setOnClickListener(this);
		
	}
	
	public void setpopImg(int res){
		title_btn_left.setImageResource(res);
	}

	public void setrefshImg(int res){
		title_btn_refsh.setImageResource(res);
	}	
	

	/**
	 * These fields are filled once in the constructor and are public, so callers can reach the
	 * child views directly.
	 */
	public ImageView title_btn_left;
	public ImageView title_btn_refsh;
	public ImageView title_btn_buttom;
	public ImageView title_btn_left_right;
	public ImageView title_btn_top;
	public Spinner title_btn_page;
	public TextView title_text_page;
	public ImageView title_gary_checked;
	public ImageView louzhucheckinput;
	public ImageView louzhucheckout;
	
	@Override
	public void onClick(View v) {
		
		switch ( v.getId()) {
		case R.id.title_btn_left:
			break;
		case R.id.title_btn_refsh:
			break;
		case R.id.title_btn_top:
			break;
		case R.id.title_btn_buttom:
			break;
		case R.id.title_btn_left_right:
			break;
		default:
			break;
		}
	}
	/**
	 * Shows the given string in the page text view.
	 */
	public void setpageText(String page){
		title_text_page.setText(page);
	}
}
