/*
 * Searches teaching files by name. On create the file list is fetched once, and only entries of
 * type 6 are kept in allFiles. Each non-empty edit of the search text rebuilds matchedFiles from
 * allFiles by substring and installs a fresh TeachSearchAdapter. Clearing the text empties
 * matchedFiles and resets the list.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.File_GetFileList;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

public class PatientTeachSearchActivity extends BaseSearchActivity implements TextWatcher, TaskListener {

    private TeachSearchAdapter resultAdapter;

    String fromAction;
    String actionType;
    Long sessionId;
    private List<Api_FILE_UserFileEntity> allFiles = new ArrayList<Api_FILE_UserFileEntity>();
    List<Api_FILE_UserFileEntity> matchedFiles = new ArrayList<Api_FILE_UserFileEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextWatcher(this);
        setAsyncListener(this);
        fromAction = getIntent().getStringExtra("fromAction");
        actionType = getIntent().getStringExtra("actionType");
        // The extra is read as a long and boxed into sessionId, giving 0 when it is missing.
        sessionId = getIntent().getLongExtra("sessionId", 0);

        searchEdit.setHint("请输入患教资料关键字");
        listView.setOnItemClickListener(new TeachSearchItemClickListener(this));
        getContent(File_GetFileList.class.getName());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s.length() > 0) {
            // Typing before the file list arrives matches nothing, because allFiles is still
            // empty.
            if (allFiles != null && allFiles.size() > 0) {
                matchedFiles.clear();
                for (Api_FILE_UserFileEntity entity : allFiles) {
                    // String.contains is case-sensitive, so "Diet" does not match "diet plan".
                    if (entity.fileName.contains(s)) {
                        matchedFiles.add(entity);
                    }
                }
                // A new adapter is set on every change instead of notifying the old one.
                resultAdapter = new TeachSearchAdapter(this);
                listView.setAdapter(resultAdapter);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text clears the results; onTextChanged skips this case.
        if (s.length() <= 0) {
            matchedFiles.clear();
            resultAdapter = new TeachSearchAdapter(this);
            listView.setAdapter(resultAdapter);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseRequest taskWorking(String[] keys) {
        BaseRequest rt = null;
        if (keys[0].equals(File_GetFileList.class.getName())) {
            File_GetFileList request = new File_GetFileList();
            // The list is requested with type 4. taskComplete then keeps only entries whose own
            // type is 6.
            request.setType(4);
            rt = request;
        }
        return rt;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] keys) {
        removeProgressDlg();
        if (req != null) {
            if (keys[0].equals(File_GetFileList.class.getName())) {
                Api_FILE_UserFileEntity_ArrayResp resp = (Api_FILE_UserFileEntity_ArrayResp) req.getResponse();
                if (resp != null && resp.value != null) {
                    // Each response replaces the cached list rather than adding to it.
                    allFiles.clear();
                    for (Api_FILE_UserFileEntity entity : resp.value) {
                        if (entity.type == 6) {
                            allFiles.add(entity);
                        }
                    }
                }
            }
        }
    }
}
