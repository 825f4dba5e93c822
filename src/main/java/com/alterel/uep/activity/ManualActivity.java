/*
 * Shows the new-user tutorial as a sequence of up to 27 full-screen images in a single ImageView,
 * chosen by pageIndex. Clicks on the image and on the jump button go to separate listener classes
 * that each receive this activity. updateLearnPage then maps the current pageIndex onto the
 * matching drawable.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;

/**
 * 新手教程
 */
public class ManualActivity extends BaseActivity {

	ImageView learnPageView;
	ImageView jumpButton;
	/**
	 * Starts at 1, matching the first case in updateLearnPage.
	 */
	int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual);
		initViews();
	}

	public void initViews(){
		learnPageView = (ImageView) findViewById(R.id.learn_page);
		learnPageView.setOnClickListener(new LearnPageClickListener(this));
		jumpButton = (ImageView) findViewById(R.id.jump_btn);
		jumpButton.setOnClickListener(new JumpButtonClickListener(this));
	}
	
	/**
	 * Reads pageIndex and shows the drawable with the same number, for example 5 gives
	 * learn_page_05. It never changes pageIndex itself, so callers must set the index before
	 * calling. Any value outside 1..27 matches no case and leaves the current image unchanged.
	 */
	final void updateLearnPage(){
		switch(pageIndex){
		case 1:
			learnPageView.setImageResource(R.drawable.learn_page_01);
			break;
		case 2:
			learnPageView.setImageResource(R.drawable.learn_page_02);
			break;
		case 3:
			learnPageView.setImageResource(R.drawable.learn_page_03);
			break;
		case 4:
			learnPageView.setImageResource(R.drawable.learn_page_04);
			break;
		case 5:
			learnPageView.setImageResource(R.drawable.learn_page_05);
			break;
		case 6:
			learnPageView.setImageResource(R.drawable.learn_page_06);
			break;
		case 7:
			learnPageView.setImageResource(R.drawable.learn_page_07);
			break;
		case 8:
			learnPageView.setImageResource(R.drawable.learn_page_08);
			break;
		case 9:
			learnPageView.setImageResource(R.drawable.learn_page_09);
			break;
		case 10:
			learnPageView.setImageResource(R.drawable.learn_page_10);
			break;
		case 11:
			learnPageView.setImageResource(R.drawable.learn_page_11);
			break;
		case 12:
			learnPageView.setImageResource(R.drawable.learn_page_12);
			break;
		case 13:
			learnPageView.setImageResource(R.drawable.learn_page_13);
			break;
		case 14:
			learnPageView.setImageResource(R.drawable.learn_page_14);
			break;
		case 15:
			learnPageView.setImageResource(R.drawable.learn_page_15);
			break;
		case 16:
			learnPageView.setImageResource(R.drawable.learn_page_16);
			break;
		case 17:
			learnPageView.setImageResource(R.drawable.learn_page_17);
			break;
		case 18:
			learnPageView.setImageResource(R.drawable.learn_page_18);
			break;
		case 19:
			learnPageView.setImageResource(R.drawable.learn_page_19);
			break;
		case 20:
			learnPageView.setImageResource(R.drawable.learn_page_20);
			break;
		case 21:
			learnPageView.setImageResource(R.drawable.learn_page_21);
			break;
		case 22:
			learnPageView.setImageResource(R.drawable.learn_page_22);
			break;
		case 23:
			learnPageView.setImageResource(R.drawable.learn_page_23);
			break;
		case 24:
			learnPageView.setImageResource(R.drawable.learn_page_24);
			break;
		case 25:
			learnPageView.setImageResource(R.drawable.learn_page_25);
			break;
		case 26:
			learnPageView.setImageResource(R.drawable.learn_page_26);
			break;
		case 27:
			learnPageView.setImageResource(R.drawable.learn_page_27);
			break;
		}
	}
}
