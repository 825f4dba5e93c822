/*
 * Feeds a flat list of reward tasks taken from a request's response. loadTasks stores the response
 * as the current task entity and redraws, and getCount and getView read its userTask list. Each
 * row shows the reward amount, the task name, the valid time and a status button, and binds two
 * click listeners that pass the row's task to the TaskClickListener given to setListener.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskInfoEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.doctor.R;

import java.util.HashMap;
import java.util.List;

public class ScoreTaskAdapter extends BaseAdapter {
    Activity activity;
    Api_INTEGRAL_UserTaskEntity taskEntity;
    TaskClickListener listener;

    HashMap<String, List<Api_SESSION_User>> taskUsers=new HashMap<String, List<Api_SESSION_User>>();

    public ScoreTaskAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(TaskClickListener l) {
        listener = l;
    }

    public void loadTasks(BaseRequest request) {
        // The response replaces the current entity even when it is null, and getCount then reports
        // 0, so the list is told of every change.
        taskEntity = (Api_INTEGRAL_UserTaskEntity) request.getResponse();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports 0 when no entity or task list is loaded, so getView is only called for valid
        // positions.
        return taskEntity != null && taskEntity.userTask != null ? taskEntity.userTask.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_mytask, null);
        }

        // position is below getCount, so the entity and its list are non-null here.
        Api_INTEGRAL_UserTaskInfoEntity task = taskEntity.userTask.get(position);
        TextView integralView = (TextView) view.findViewById(R.id.integral);
        integralView.setText("奖励" + task.amount + "U币");
        TextView integralTitle = (TextView) view.findViewById(R.id.integral_title);
        // Concatenating with an empty string makes a null name or time display as the text null
        // instead of failing.
        integralTitle.setText(task.taskName + "");

        TextView finishView = (TextView) view.findViewById(R.id.finish_date);
        finishView.setText(task.validTime + "");
        Button btn = (Button) view.findViewById(R.id.btn);
        // A status equal to the fixed completed string shows reward-claim text; any other status
        // is shown on the button as it is.
        if("完成".equals(task.status)){
            btn.setText("领取奖励");
        }else{
            btn.setText(task.status);
        }
       
        // New listeners on each bind hold this row's task; both read adapter.listener at click
        // time, so setListener must have been called before any click.
        TaskRewardClickListener click = new TaskRewardClickListener(this, task);
        btn.setOnClickListener(click);

        TaskItemClickListener itemClick = new TaskItemClickListener(this, task);
        view.setOnClickListener(itemClick);
        return view;
    }
}
