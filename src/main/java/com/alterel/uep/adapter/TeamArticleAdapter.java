/*
 * Feeds a list view with at most four team articles, keeping only those whose feature label is one
 * of four accepted values. setArticles filters the incoming list, marks the adapter loaded and
 * triggers a refresh. getCount reports zero until that has happened and never more than four.
 * getView reuses or inflates a cell and fills it with label, title, description and image, picking
 * a label background for each of the four feature values.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamArticleEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamArticleAdapter extends BaseAdapter{
    
    private Activity activity;
    
    private List<Api_DOCTOR_TeamArticleEntity> articles = null;
    
    /**
     * Upper bound on the rows shown, also used as the starting capacity of the filtered list.
     */
    private final int maxItems = 4;

    /**
     * Set true only when setArticles gets a non-null list, and articles is assigned in that same
     * step; getCount checks it before reading articles.
     */
    private boolean loaded = false;
    
    public TeamArticleAdapter(Activity activity){
        this.activity = activity;
        this.loaded = false;
    }
    
    /**
     * A null argument is ignored, so the earlier list and loaded flag stay as they were. Each
     * non-null call builds a fresh list instead of appending. Example: six items with five
     * matching labels stores five, and getCount then shows four.
     */
    public void setArticles(List<Api_DOCTOR_TeamArticleEntity> items){
        if(items != null){
            loaded = true;
            this.articles = new ArrayList<Api_DOCTOR_TeamArticleEntity>(maxItems);
            for(int i = 0; i < items.size(); i++){
                if(items.get(i).features.equals("学术课件") || items.get(i).features.equals("Q&A") || items.get(i).features.equals("临床推广") || items.get(i).features.equals("MDT在线")){
                    articles.add(items.get(i));
                }
            }
            notifyDataSetChanged();
        }
    }
    
    /**
     * BaseAdapter methods
     */
    @Override
    public int getCount() {
        // loaded being true implies articles was assigned, so size() is only read on a real list.
        if(loaded && articles.size() > 0){
            return Math.min(articles.size(), maxItems);
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_teamarticle, null);
        }
        
        if(articles.size() != 0){
            TextView tvLable = (TextView) convertView.findViewById(R.id.tv_lable); 
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvTips = (TextView)convertView.findViewById(R.id.tv_tips);
            DelayedImageView div_img = (DelayedImageView)convertView.findViewById(R.id.div_img);
    
            // The cell's view id carries the article id, narrowed from long to int.
            convertView.setId((int) articles.get(position).id);
            tvLable.setText(articles.get(position).features);
            tvTitle.setText(articles.get(position).title);
            // The background branches test the same four values the filter accepts, so every
            // stored article matches exactly one of them.
            if(articles.get(position).features.equals("学术课件")){
                tvLable.setBackgroundResource(R.drawable.textview_corners_blue);
            }
            else if(articles.get(position).features.equals("Q&A")){
                tvLable.setBackgroundResource(R.drawable.textview_corners_p);
            }
            else if(articles.get(position).features.equals("临床推广")){
                tvLable.setBackgroundResource(R.drawable.textview_corners_o);
            }
            else if(articles.get(position).features.equals("MDT在线")){
                tvLable.setBackgroundResource(R.drawable.textview_corners_g);
            }
            
            tvTips.setText(articles.get(position).description);
    
            // Only a non-empty image key is passed to the delayed image view.
            if(!articles.get(position).image.isEmpty()){
                div_img.setImageKey(articles.get(position).image);
            }
        }
        
        return convertView;
    }

}
