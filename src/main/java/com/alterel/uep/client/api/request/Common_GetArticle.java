/*
 * Builds a common.getArticle request keyed by a numeric article id, and parses the reply into an
 * Api_COMMON_ArticleResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_ArticleResp;

import org.json.JSONObject;

public class Common_GetArticle extends BaseRequest<Api_COMMON_ArticleResp> {

    public Common_GetArticle(long articleId) {
        super("common.getArticle", 0);

        try {
            // The long id is stored as text, so 1024L becomes "1024".
            this.params.put("articleId", String.valueOf(articleId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns whatever code the inherited response holds, with no mapping applied.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_ArticleResp getResult(JSONObject obj) {
        Api_COMMON_ArticleResp entity = null;
        try {
            // A failed parse is logged, and the caller then receives null.
            entity = Api_COMMON_ArticleResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_ArticleResp deserialize failed.");
        }
        return entity;
    }
}
