/*
 * Fills the transfer screen of AccountTransferActivity from a doctor record produced by a Bolts
 * task. then() passes the task to applyDoctorInfo, which stores the record on the activity. If the
 * record has an avatar URL, it loads the avatar, and when BitmapCache already holds that image it
 * blurs it into the header background. It then sets the name, transfer-target, hospital and
 * verification labels. A null record shows a toast and finishes the activity.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.util.BitmapUtil;
import com.alterel.uep.util.CommonUtils;

class AccountTransferInfoCallback implements Continuation {


    AccountTransferInfoCallback(AccountTransferActivity activity) {
        this.activity = activity;
    }

    final AccountTransferActivity activity;

    @Override
    public Object then(final Task taskResult) {
        return applyDoctorInfo(taskResult);
    }

    public Void applyDoctorInfo(Task<Api_DOCTOR_DoctorEntity> taskResult) {
        activity.doctor = taskResult.getResult();
        if (activity.doctor != null) {
            if (!CommonUtils.isEmpty(activity.doctor.headerImageUrl)) {
                activity.headImage.setDefaultResourceId(R.drawable.usericon);
                activity.headImage.loadImage(activity.doctor.headerImageUrl
                        + "@200w_1l_2o");
                LinearLayout head = (LinearLayout) activity.findViewById(R.id.head_view);
                // This reads BitmapCache under the same suffixed URL that loadImage was given.
                // When it returns null, the header background is left unchanged.
                Bitmap bitmap = BitmapCache.getInstance().getBitmapByUrl(
                        activity.doctor.headerImageUrl + "@200w_1l_2o");
                if (bitmap != null) {
                    // Blurs with radius 10, then null-checks the result again before wrapping it
                    // in a drawable.
                    bitmap = BitmapUtil.blurBitmap(bitmap, 10, false);
                    if (bitmap != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(activity
                                .getResources(), bitmap);
                        head.setBackgroundDrawable(bitmapDrawable);
                    }

                }
            }

            // These labels are set whether or not an avatar URL exists, and they read dbEntity, so
            // any non-null doctor must carry a non-null dbEntity.
            activity.nameView.setText(activity.doctor.dbEntity.name);
            activity.toUserNameView.setText("向" + activity.doctor.dbEntity.name + "转账");
            activity.hospitalView.setText(activity.doctor.dbEntity.hospital);
            // Status 2 gets the yellow badge; 1, 0 and any other value get the gray one. Values
            // outside 0 to 2 show the same text as 0.
            if (activity.doctor.status == 2) {
                activity.statusView.setText("已认证");
                activity.statusView
                        .setBackgroundResource(R.drawable.textview_content_yellow);
            } else if (activity.doctor.status == 1) {
                activity.statusView.setText("认证中");
                activity.statusView
                        .setBackgroundResource(R.drawable.corners_gray);
            } else if (activity.doctor.status == 0) {
                activity.statusView.setText("未认证");
                activity.statusView
                        .setBackgroundResource(R.drawable.corners_gray);
            } else {
                activity.statusView.setText("未认证");
                activity.statusView
                        .setBackgroundResource(R.drawable.corners_gray);
            }
        } else {
            // A missing record leaves nothing to transfer to, so the screen closes right after the
            // toast.
            activity.showToast("未查询到该用户信息");
            activity.finish();
        }
        return null;
    }

}
