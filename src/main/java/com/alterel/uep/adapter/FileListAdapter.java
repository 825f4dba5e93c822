/*
 * Turns a flat list of file entities into a two-level expandable list. setData picks out the
 * top-level group entries, attaches matching child entries under them, and rebuilds groups before
 * telling the list view to redraw. The group and child view methods then read groups by position,
 * inflating rows from the activity's layout inflater and reusing convertView when one is given.
 * Each group's icon selection comes from expandedStates, which is keyed by group id and set to
 * false the first time a group is drawn. setData must run before any position-based call, because
 * every lookup indexes into groups.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class FileListAdapter extends BaseExpandableListAdapter {

    /**
     * Rebuilt by setData in the key order of its internal HashMap, so group order is not the order
     * of the input list.
     */
    public List<FileGroup> groups = new ArrayList<FileGroup>();
    /**
     * Checked state per group id. It survives setData, so a folder keeps its mark across reloads
     * while its id is unchanged.
     */
    public Map<Long, Boolean> expandedStates = new HashMap<Long, Boolean>();
    /**
     * Supplies the layout inflater and string resources, and is set only by the constructor.
     */
    Activity activity;
    BaseFragment fragment;

    public FileListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes two passes over the same list. The first creates a group for each entry with parentId
     * 0, userId 0 and type 5. The second appends each entry with a nonzero parentId, userId 0 and
     * type 6 to the group whose id equals its parentId. For example, a type 5 entry with id 7 plus
     * type 6 entries with parentIds 7 and 9 give one group, 7, holding one file; the parentId 9
     * entry is dropped because there is no group 9. A null list empties the adapter.
     */
    public void setData(List<Api_FILE_UserFileEntity> teach_files) {
        if (teach_files != null) {

            Map<Long, FileGroup> p = new HashMap<Long, FileGroup>();
            for (int i = 0; i < teach_files.size(); i++) {
                Api_FILE_UserFileEntity tf = teach_files.get(i);
                Long key = tf.id;
                if (tf.parentId == 0 && tf.userId == 0 && tf.type == 5) {
                    // When a group id repeats, the group keeps the first entry's name and later
                    // duplicates are ignored.
                    if (!p.containsKey(key)) {
                        p.put(key, new FileGroup(this, tf.fileName, key));
                    }
                }
            }

            // Runs only after the first loop has finished, so a child can come before its parent
            // in the input and still find its group.
            for (int i = 0; i < teach_files.size(); i++) {
                Api_FILE_UserFileEntity tf = teach_files.get(i);
                Long key = tf.parentId;
                if (tf.parentId != 0 && tf.userId == 0 && tf.type == 6) {
                    FileGroup g = p.get(key);
                    if (g != null && g.files != null) {
                        g.files.add(tf);
                    }
                }
            }

            // groups is cleared and refilled in place rather than replaced, so anything holding
            // this list reference sees the new contents.
            groups.clear();
            Iterator<Long> it = p.keySet().iterator();
            while (it.hasNext()) {
                groups.add(p.get(it.next()));
            }
            pathCache.clear();
            // Makes the expandable list ask again for counts and views from the rebuilt groups.
            notifyDataSetChanged();
        } else {
            pathCache.clear();
            groups.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the entity at the given positions, or null when groupPosition is at or past the
     * group count, or childPosition is at or past that group's file count.
     */
    public Api_FILE_UserFileEntity getFileEntity(int groupPosition, int childPosition) {
        if (groupPosition < groups.size() && childPosition < this.groups.get(groupPosition).files.size()) {
            return this.groups.get(groupPosition).files.get(childPosition);
        } else {
            return null;
        }
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {

        TeachChildHolder holder = null;
        View v = null;
        // A new row caches its name and arrow views in a TeachChildHolder stored as the view's
        // tag; a recycled row reads that holder back instead of searching its views again.
        if (convertView == null) {
            holder = new TeachChildHolder();

            v = activity.getLayoutInflater().inflate(R.layout.cell_patient_teach_child, null);

            holder.nameView = (TextView) v.findViewById(R.id.name);
            holder.arrowView = v.findViewById(R.id.arrow);

            v.setTag(holder);
        } else {
            holder = (TeachChildHolder) convertView.getTag();
            v = convertView;
        }

        // Reads the entity straight from groups, so unlike getFileEntity the positions must be in
        // range here.
        Api_FILE_UserFileEntity tf = groups.get(groupPosition).files.get(childPosition);
        holder.nameView.setText(tf.fileName);
        holder.arrowView.setVisibility(View.GONE);

        return v;
    }

    public long getGroupKey(int groupPosition) {
        // Returns the id of the group at the position, and the position must be in range.
        return groups == null ? -1l : groups.get(groupPosition).id;

    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).files.size();
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_group_common_tmp, null);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView num_tv = (TextView) convertView.findViewById(R.id.num_tv);
        ImageView image1 = (ImageView) convertView.findViewById(R.id.image1);

        //如果返回值为null 则把它的值设置成false
        if(expandedStates.get(groups.get(groupPosition).id) == null){
            expandedStates.put(groups.get(groupPosition).id, false);
        }
        // A group seen for the first time is drawn unselected; after that, the value stored in
        // expandedStates for its id decides the selected state.
        image1.setSelected(expandedStates.get(groups.get(groupPosition).id));

        if (groups != null) {
            // A group with a non-empty name shows that name with its file count in parentheses,
            // for example (3) for three files; an empty or null name shows the notclassify string
            // instead.
            if (groups.get(groupPosition).name != null && groups.get(groupPosition).name.length() != 0) {
                nameView.setText(groups.get(groupPosition).name);
                num_tv.setText("("+groups.get(groupPosition).files.size()+")");
            }else{
                nameView.setText(activity.getResources().getString(R.string.notclassify));
            }

        }

        return convertView;
    }

    /**
     * Ids are not stable, since getGroupId and getChildId return 0 for every position.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Static, so one map is shared by all instances and emptied on every setData call.
     */
    private static volatile HashMap<String, String> pathCache = new HashMap<String, String>();

}
