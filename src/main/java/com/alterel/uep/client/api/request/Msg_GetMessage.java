/*
 * Requests "msg.getMessage" and decodes the reply into an Api_MSG_MessageInfoEntity_ArrayResp.
 * Paging is optional and is set through setCurrentPage and setPageSize after construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_MSG_MessageInfoEntity_ArrayResp;

import org.json.JSONObject;

public class Msg_GetMessage extends BaseRequest<Api_MSG_MessageInfoEntity_ArrayResp> {
     
     public Msg_GetMessage() {
		// No params are added here, so neither currentPage nor pageSize is sent unless a setter
		// runs.
		super("msg.getMessage", 8192);
		
	}
    
     /**
	 * @param currentPage    type:int
     */

     public void setCurrentPage(int currentPage) {
		try {
			// The page is sent as decimal text, e.g. 3 becomes "3"; no range check is done.
			params.put("currentPage", String.valueOf(currentPage));
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param pageSize    type:int
     */

     public void setPageSize(int pageSize) {
		try {
			// pageSize is sent independently of currentPage, so either may be set alone.
			params.put("pageSize", String.valueOf(pageSize));
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Only the default branch exists, so response.code comes back unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_MSG_MessageInfoEntity_ArrayResp getResult(JSONObject obj) {
        // If decoding throws, null is returned after logging.
        Api_MSG_MessageInfoEntity_ArrayResp result = null;
        try {
            result = Api_MSG_MessageInfoEntity_ArrayResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_MSG_MessageInfoEntity_ArrayResp deserialize failed.");
        }
        return result;
    }
}
