/*
 * Sends one text to many phone numbers through "sms.sendBroadcast". The constructor stores the
 * numbers as a JSON array string and the content as given, and getResult decodes a boolean
 * response. It passes 536870912 as the second constructor argument, like the write requests in the
 * session package.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sms_SendBroadcast extends BaseRequest<Api_BoolResp> {

    public Sms_SendBroadcast(List<String> phoneNumbers, String content) {
        super("sms.sendBroadcast", 536870912);

        try {
            JSONArray jsonArray = new JSONArray();
            // A null list sends "[]". The list ["100","200"] becomes ["100","200"], with each
            // number quoted as a JSON string rather than sent as a number.
            if (null != phoneNumbers) {
                for (String it : phoneNumbers) {
                    jsonArray.put(it);
                }
            }
            params.put("phoneNumbers", jsonArray.toString());

            params.put("content", content);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject jsonResult) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
