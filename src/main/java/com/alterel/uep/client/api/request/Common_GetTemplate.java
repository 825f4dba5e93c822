/*
 * Builds a common.getTemplate request for a template id, with an optional step, and parses the
 * reply straight into an Api_COMMON_TemplateEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_TemplateEntity;

import org.json.JSONObject;

public class Common_GetTemplate extends BaseRequest<Api_COMMON_TemplateEntity> {

    public Common_GetTemplate(long templateId) {
        super("common.getTemplate", 0);

        try {
            // The long id is stored as decimal text, so 12L becomes "12".
            this.params.put("templateId", String.valueOf(templateId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * step is added only when this setter runs, and it is also stored as text, so 0 becomes "0".
     */
    public void setStep(int step) {
        try {
            this.params.put("step", String.valueOf(step));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This reads the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_TemplateEntity getResult(JSONObject obj) {
        Api_COMMON_TemplateEntity entity = null;
        try {
            // Parse errors are logged, and the caller then receives null.
            entity = Api_COMMON_TemplateEntity.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_TemplateEntity deserialize failed.");
        }
        return entity;
    }
}
