/*
 * Continuation that turns a fetched parameter list into an invite message and shares it from
 * MyActivity with the default scene.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.MainApplication;

class InviteTextCallback implements Continuation {
    	final MyActivity activity;
    	
    	InviteTextCallback(MyActivity activity) {
    		this.activity = activity;
    	}
    	
        @Override
        public Object then(Task task) {
            return showInviteText(task);
        }

        public Void showInviteText(Task<Api_COMMON_ParamEntity_ArrayResp> task) {

            Api_COMMON_ParamEntity_ArrayResp entity = task.getResult();
            // Only the first parameter is used; a null response, a null list or an empty list
            // shares nothing. The first parameter's value is a template whose {_name} and {_code}
            // placeholders are filled in: for example, "{_name} code {_code}" with name N and
            // invite code 123 becomes "N code 123".
            if (entity != null && entity.value != null && entity.value.size() > 0) {
                String text = entity.value.get(0).value.replace("{_name}", MainApplication.getInstance().getDoctorEntity().dbEntity.name);
                text = text.replace("{_code}", MainApplication.getInstance().getDoctorEntity().inviteCode);
                activity.shareByScene(text, MyActivity.defaultScene);
            }
            return null;
        }
    }
