/*
 * Checks the AddServiceActivity form before submitting it. The checks run in a fixed order, and
 * the first one that fails shows a toast and returns, so each click produces at most one message.
 * Only when every check passes does it show the progress dialog and start the request keyed by the
 * Product_AddOrUpdateSku class name.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.util.CommonUtils;

class AddServiceSubmitListener
    implements android.view.View.OnClickListener
{

    AddServiceSubmitListener(AddServiceActivity paramAddServiceActivity)
    {
        activity =  paramAddServiceActivity ;
    }

    public void onClick(View paramView)
    {   //sku 代表服务的意思
        // An existing sku whose status is 1, 2 or 4 blocks the submit. A null sku, or any other
        // status, goes on to the field checks.
        if (activity.sku != null && (activity.sku.status == 1 || activity.sku.status == 2 || activity.sku.status == 4))
        {
            activity.showToast("\u5F53\u524D\u670D\u52A1\u72B6\u6001\u4E0D\u5141\u8BB8\u4FEE\u6539");
            return;
        }
        // A selectedSpuId of 0 means no spu has been chosen.
        if (activity.selectedSpuId == 0L)
        {
            activity.showToast("\u60A8\u9700\u8981\u9009\u62E9\u4E00\u4E2A\u670D\u52A1\u7C7B\u578B");
            return;
        }
        //nameInput 服务名称
        if (CommonUtils.isEmpty(activity.nameInput.getText().toString()))
        {
            activity.showToast("\u60A8\u7684\u670D\u52A1\u8FD8\u6CA1\u6709\u540D\u79F0\uFF0C\u5B8C\u5584\u4E00\u4E0B\u5427");
            return;
        }
        //描述
        if (CommonUtils.isEmpty(activity.descInput.getText().toString()))
        {
            activity.showToast("\u597D\u7684\u670D\u52A1\u9700\u8981\u4E00\u4E2A\u597D\u7684\u63CF\u8FF0\uFF0C\u5B8C\u5584\u4E00\u4E0B\u60A8\u7684\u670D\u52A1\u63CF\u8FF0");
            return;
        }
        //价格
        if (CommonUtils.isEmpty(activity.priceInput.getText().toString()))
        {
            activity.showToast("\u8BF7\u5B8C\u5584\u4E00\u4E0B\u670D\u52A1\u4EF7\u683C");
            return;
        }
        //数量
        if (CommonUtils.isEmpty(activity.countInput.getText().toString()))
        {
            activity.showToast("\u60A8\u8FD8\u6709\u591A\u5C11\u5E93\u5B58\uFF1F\u5B8C\u5584\u4E00\u4E0B\u5427");
            return;
        } else
        {
            // The progress dialog goes up before the request starts. getContent receives the class
            // name of the request to send.
            activity.showProgressDlg();
            activity.getContent(Product_AddOrUpdateSku.class.getName());
            return;
        }
    }

    final AddServiceActivity activity;
}
