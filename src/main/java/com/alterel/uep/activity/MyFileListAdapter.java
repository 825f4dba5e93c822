/*
 * List adapter over the activity's files list. Each row shows the file name, a time formatted with
 * the activity's dateFormat, and an icon and arrow chosen by entry type. The row at
 * selectedPosition gets a highlighted background. The adapter reads files directly on every call,
 * so the list must stay consistent with what the view was last told to show.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.cache.FileHelper;

import java.util.Date;

class MyFileListAdapter extends BaseAdapter {
    final MyFileActivity activity;

    MyFileListAdapter(MyFileActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * -1 matches no adapter position, so no row is highlighted. setSelectedPosition only records
     * the value, so the list must redraw before the change shows.
     */
    public int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return activity.files.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused, so each field is set again below. For a type other than 1 or
        // 2, the icon and arrow keep whatever the recycled row last showed.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_file, null);
        }
        Api_FILE_UserFileEntity entity = activity.files.get(position);
        TextView filename = (TextView) view.findViewById(R.id.filename);
        filename.setText(entity.fileName);
        TextView filedetail = (TextView) view.findViewById(R.id.filedetail);
        // dateTime is in seconds, and Date expects milliseconds. The 1000L factor keeps the
        // product in long arithmetic, so 1,500,000,000 becomes 1,500,000,000,000 without int
        // overflow.
        filedetail.setText(activity.dateFormat.format(new Date(entity.dateTime * 1000L)));
        RoundImageView fileicon = (RoundImageView) view.findViewById(R.id.fileicon);
        // 2 为文件，1 为文件夹
        if (entity.type == 2) {
            fileicon.setImageResource(FileHelper.getInstance().getFileIcon(entity.fileKey));
            view.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
        } else if (entity.type == 1) {
            fileicon.setImageResource(R.drawable.file_folder_icon);
            view.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        }

        // Both branches set a background, so a recycled row that was highlighted before is reset
        // to white.
        if (position == selectedPosition)
            ((RelativeLayout) view.findViewById(R.id.contentView)).setBackgroundResource(R.color.lightgray);
        else
            ((RelativeLayout) view.findViewById(R.id.contentView)).setBackgroundResource(R.color.white);

        return view;
    }
}
