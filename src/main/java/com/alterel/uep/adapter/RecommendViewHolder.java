package com.alterel.uep.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

/**
 * Keeps references to one recommendation cell's views; the field comments name each view's role,
 * such as avatar, name, hospital, accept button, title and avatar text.
 */
public class RecommendViewHolder
{
    RelativeLayout wholeLayout;
    RoundImageView headerIcon;    //头像
    TextView name;	        //名字
    TextView hospital;			//医院
    Button acceptButton;		//接受
    TextView title;		//职称
    TextView iconName;			//头像文字
}
