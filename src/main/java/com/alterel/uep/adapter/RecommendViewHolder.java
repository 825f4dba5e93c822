package com.alterel.uep.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

/**
 * View references for one recommendation row; the fields are package-private, so only this
 * package's code touches them.
 */
public class RecommendViewHolder
{
    RelativeLayout container;
    RoundImageView headIcon;    //头像
    TextView nameText;	        //名字
    TextView ageText;			//年龄
    Button actionButton;		//接受
    TextView commentText;		//评论
    TextView timeText;			//时间
}
