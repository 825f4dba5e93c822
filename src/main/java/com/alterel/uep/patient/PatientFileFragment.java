/*
 * Shows the patient teaching files fetched from the server, and hides the list behind a tip view
 * when none remain after filtering. Each resume sends a File_GetFileList request, and the response
 * rebuilds files and installs a fresh adapter. Clicking a row opens the file through
 * PatientFileItemClickListener, which forwards fromAction, actionType and sessionId. A
 * File_DeleteFile response reports its outcome in a toast and reloads the list on success.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.File_DeleteFile;
import com.alterel.uep.client.api.request.File_GetFileList;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者教学
 *
 */
public class PatientFileFragment extends BaseFragment implements ApiRequestHandler{
    /**
     * Filled only by onResponse, and read by position by both PatientFileAdapter and the click
     * listener.
     */
    List<Api_FILE_UserFileEntity> files = new ArrayList<Api_FILE_UserFileEntity>();

    private PatientFileAdapter adapter;
    private SwipeMenuListView listView;
    private TextView tipView;

    String fromAction;
    String actionType;

    long sessionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_my_patient_teach, container, false);

        // Must be set before any getContent call, or the request is skipped.
        this.setRequestHandler(this);
        this.initViews(view);

        return view;
    }

    public void initViews(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            fromAction = bundle.getString("fromAction");
            actionType = bundle.getString("actionType");
            // Keeps the current value, 0 at first, when the key is absent.
            sessionId = bundle.getLong("sessionId",sessionId);
        }
        listView = (SwipeMenuListView)view.findViewById(R.id.listView1);
        tipView = (TextView)view.findViewById(R.id.tip_view);
        listView.setOnItemClickListener(new PatientFileItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getContent(File_GetFileList.class.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseRequest createRequest(String[] keys) {
        String action = keys[0];
        BaseRequest request = null;
        if (action.equals(File_GetFileList.class.getName())) {
            File_GetFileList req = new File_GetFileList();
            req.setType(4);
            request = req;
        } else if(action.equals(File_DeleteFile.class.getName())) {
            // keys[1] carries the file id as text, and 0 is the fallback passed to toLong.
            long id = CommonUtils.toLong(keys[1], 0);
            request = new File_DeleteFile(id);
        }

        return request;
    }

    @Override
    public void onResponse(BaseRequest req, String[] keys) {
        // Hidden before the null check, so the loading dialog closes even when no request came
        // back.
        this.hideLoading();
        if (req == null) {return;}
        String action = keys[0];
        if (action.equals(File_GetFileList.class.getName())) {
            Api_FILE_UserFileEntity_ArrayResp resp = (Api_FILE_UserFileEntity_ArrayResp)req.getResponse();
            if (resp != null) {
                // A null value leaves the previous files in place, while a null response clears
                // them.
                if (resp.value != null) {
                    files.clear();
                    for (Api_FILE_UserFileEntity file : resp.value) {
                        // Entries with userId 0 are dropped. For example, a response of three
                        // files with userIds 5, 0 and 7 leaves two rows.
                        if (file.userId != 0) {
                            files.add(file);
                        }
                    }
                }
            } else {
                files.clear();
            }

            if (files.size() <=0 ) {
                listView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.GONE);
            }
            adapter = new PatientFileAdapter(this);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else if(action.equals(File_DeleteFile.class.getName())) {
            Api_BoolResp resp = (Api_BoolResp)req.getResponse();
            if (resp != null) {
                if (resp.value) {
                    // A successful delete reloads the whole list instead of removing the row
                    // locally.
                    this.getContent(File_GetFileList.class.getName());
                    this.showToast("删除成功");
                } else {
                    this.showToast("删除失败");
                }
            } else {
                // Without a response body, the server's return message is shown when present, and
                // otherwise the generic failure text.
                if (!CommonUtils.isEmpty(req.getReturnMessage())) {
                    this.showToast(req.getReturnMessage());
                } else {
                    this.showToast("删除失败");
                }
            }
        }
    }
}
