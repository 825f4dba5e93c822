/*
 * Shared base for the patient screens. It owns the loading dialog, builds a custom confirm dialog
 * from resource ids, shows long toasts, and starts a RequestTask for a set of string keys.
 * Subclasses implement ApiRequestHandler and pass themselves to setRequestHandler in onCreateView.
 * Until that is done, getContent, updateCache and refreshCache do nothing. The three loaders
 * differ only in the CacheMode they hand to RequestTask.
 */
package com.alterel.uep.patient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.LoadingDialog;

public class BaseFragment extends Fragment{
    private String TAG = "BaseFragment";
    /**
     * Holds the dialog most recently created by showLoading or showLoadingMessage, and hideLoading
     * dismisses only that one.
     */
    private LoadingDialog loadingDialog;
    AlertDialog alertDialog;

    ApiRequestHandler requestHandler;


    public void showLoadingMessage(int messageId) {
        loadingDialog = new LoadingDialog(getActivity(), getResources().getString(messageId));
        loadingDialog.show();
    }

    public void showLoading() {
        loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.progressing));
        loadingDialog.show();
    }

    public void hideLoading() {
        // Null when no loading dialog has been shown yet, in which case nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * A resource id argument of 0 or less hides its part: titleRsc hides the title bar, and
     * leftRsc or rightRsc hides a button. An empty msg hides the body text.
     */
    public void showConfirmDialog(String msg, int titleRsc, int leftRsc, DialogInterface.OnClickListener leftListener, int rightRsc, DialogInterface.OnClickListener rightListener, boolean cancelable) {

        this.alertDialog = new AlertDialog.Builder(getActivity(),R.style.dialog).create();
        // The dialog is shown before its window content is replaced, because AlertDialog sets up
        // its own layout when first shown and would cover a view set earlier.
        this.alertDialog.show();
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        final View dialog_cover =inflater.inflate(R.layout.dialog_main_view, null);

        this.alertDialog.getWindow().setContentView(dialog_cover);
        this.alertDialog.setCancelable(cancelable);

        View title = dialog_cover.findViewById(R.id.mydialog_title);
        TextView tvTitle = (TextView) dialog_cover.findViewById(R.id.dialog_title);
        if (titleRsc > 0) {
            tvTitle.setText(titleRsc);
        } else {
            title.setVisibility(View.GONE);
        }

        TextView tvContent = (TextView) dialog_cover.findViewById(R.id.mydialog_content);
        if (!CommonUtils.isEmpty(msg)) {
            tvContent.setText(msg);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        View cutline = dialog_cover.findViewById(R.id.cut_line);
        // The divider appears only when both buttons are present. For example, leftRsc 0 with
        // rightRsc set leaves a single right button and no divider.
        if (leftRsc > 0 && rightRsc > 0) {
            cutline.setVisibility(View.VISIBLE);
        } else {
            cutline.setVisibility(View.GONE);
        }

        Button leftbtn=(Button) dialog_cover.findViewById(R.id.left_btn);
        if (leftRsc > 0) {
            leftbtn.setText(leftRsc);
            leftbtn.setOnClickListener(new DialogButtonListener(this, leftListener, leftRsc));
        } else {
            leftbtn.setVisibility(View.GONE);
        }

        Button rightbtn=(Button) dialog_cover.findViewById(R.id.right_btn);
        if (rightRsc > 0) {
            rightbtn.setText(rightRsc);
            rightbtn.setOnClickListener(new DialogClickWrapper(this, rightListener, rightRsc));
        } else {
            rightbtn.setVisibility(View.GONE);
        }

    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    public void showToastResource(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_LONG).show();
    }

    public void setRequestHandler(ApiRequestHandler handler) {
        this.requestHandler = handler;
    }

    /**
     * keys[0] is the request class name that the handler's createRequest and onResponse switch on,
     * and later keys carry arguments such as an id.
     */
    public void getContent(String... keys) {
        if (requestHandler != null) {
            new RequestTask(this, CacheMode.GET_CONTENT, keys).execute(keys);
        }
    }

    public void updateCache(String... keys) {
        if (requestHandler != null) {
            new RequestTask(this, CacheMode.UPDATE_CACHE, keys).execute(keys);
        }
    }

    public void refreshCache(String... keys) {
        if(requestHandler != null) {
            new RequestTask(this, CacheMode.UPDATE_CACHE_REFRESH, keys).execute(keys);
        }
    }
}
