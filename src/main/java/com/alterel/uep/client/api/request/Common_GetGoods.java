/*
 * Builds a parameterless common.getGoods request and parses the reply into an
 * Api_COMMON_GoodsEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_GoodsEntity_ArrayResp;

import org.json.JSONObject;

public class Common_GetGoods extends BaseRequest<Api_COMMON_GoodsEntity_ArrayResp> {

    public Common_GetGoods() {
        super("common.getGoods", 0);

    }

    public int handleError() {
        // This returns the inherited response code as is.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_GoodsEntity_ArrayResp getResult(JSONObject obj) {
        Api_COMMON_GoodsEntity_ArrayResp entity = null;
        try {
            // If parsing throws, the error is logged and the method returns null.
            entity = Api_COMMON_GoodsEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_GoodsEntity_ArrayResp deserialize failed.");
        }
        return entity;
    }
}
