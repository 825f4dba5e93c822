/*
 * Grid adapter for choosing several photos. getView loads each local image into a cell and ties
 * the cell's checkbox to a position-keyed SparseBooleanArray. getCheckedPaths turns those states
 * back into the chosen paths.
 */
package com.alterel.uep.activity;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

    final MultiPhotoSelectActivity activity;

    Context context;

    LayoutInflater inflater;

    /**
     * Positions never checked read as false.
     */
    SparseBooleanArray checkedStates;

    /**
     * Holds the list passed to the constructor, which getCheckedPaths reads.
     */
    ArrayList<String> photoPaths;

    /**
     * One listener is shared by all rows, and the row is identified by the checkbox tag.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new PhotoCheckedListener(PhotoGridAdapter.this);

    public PhotoGridAdapter(MultiPhotoSelectActivity activity, Context context, ArrayList imgs) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new SparseBooleanArray();

        this.photoPaths = new ArrayList<String>();
        this.photoPaths = imgs;
    }

    /**
     * Example: paths [a, b, c] with positions 0 and 2 checked give [a, c], in list order.
     */
    public ArrayList<String> getCheckedPaths() {
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i < photoPaths.size(); i++) {
            if (checkedStates.get(i)) {
                paths.add(photoPaths.get(i));
            }
        }
        return paths;
    }

    public int getCount() {
        // The row count and the images come from activity.imagePaths, not from photoPaths.
        return activity.imagePaths.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.row_multiphoto_item, null);
        }

        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
        activity.imageLoader.displayImage("file://" + activity.imagePaths.get(position),
                imageView, activity.imageOptions, new PhotoFadeInListener(PhotoGridAdapter.this, imageView));

        // The tag must be set before setChecked: a recycled checkbox still has the listener, so
        // setChecked fires it, and the new tag makes it write the state back to this row's own
        // position.
        cb.setTag(Integer.valueOf(position));
        cb.setChecked(checkedStates.get(position));
        cb.setOnCheckedChangeListener(checkedChangeListener);

        return view;
    }

}
