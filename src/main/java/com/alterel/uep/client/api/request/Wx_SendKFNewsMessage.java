/*
 * Sends a list of articles to one user through "wx.sendKFNewsMessage". The constructor serializes
 * each article into a JSON array and stores that array as a string under "articles", next to
 * openId. The reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_WX_KFArticle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Wx_SendKFNewsMessage extends BaseRequest<Api_BoolResp> {

    public Wx_SendKFNewsMessage(String openId, List<Api_WX_KFArticle> articles) {
        super("wx.sendKFNewsMessage", 536870912);
        try {
            params.put("openId", openId);
            JSONArray jsArray = new JSONArray();
            // A null list yields "[]", and null entries are skipped. For example, three articles
            // with one null give a two-element array.
            if (null != articles) {
                for (Api_WX_KFArticle article: articles) {
                    if (null != article) {
                        jsArray.put(article.serialize());
                    }
                }
            }
            // The array is stored in its text form, not as a JSONArray object.
            params.put("articles", jsArray.toString());
        } catch (Exception ex) {
            // Any exception here, including one thrown by article.serialize(), becomes
            // LocalException ("SERIALIZE_ERROR", 1020).
            throw new LocalException(ex, "SERIALIZE_ERROR",
                    1020);
        }
    }

    public int handleError() {
        int errorCode = response.code;
        return errorCode;
    }


    @Override
    protected Api_BoolResp getResult(JSONObject result) {
        // Null after a logged deserialize failure.
        Api_BoolResp resp = null;
        try {                
            resp = Api_BoolResp.deserialize(result);                
        } catch (Exception ex) {
            logger.error(ex, "Api_BoolResp deserialize failed.");
        }
        return resp;
    }

}
