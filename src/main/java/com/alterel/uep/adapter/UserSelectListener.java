/*
 * Callback receiving the user whose delete button was tapped in UserManageAdapter2.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_SESSION_User;

public interface UserSelectListener {
    void onSelect(Api_SESSION_User user);
}
