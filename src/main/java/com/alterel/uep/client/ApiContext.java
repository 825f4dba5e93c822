/*
 * Builds the signed form body for one gateway call that carries one or more requests, then spreads
 * the gateway's reply back over those requests. getParameterString merges each request's params,
 * adds the common parameters chosen by the combined security bits, and signs the result.
 * fillResponse parses the reply and calls each request's fill by index, so the same array, in the
 * same order, must be passed to both methods. The single shared instance keeps no state of its
 * own.
 */
package com.alterel.uep.client;

import com.alterel.uep.util.AppConfig;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.crypto.Md5Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * 网关调用上下文: 写出一次调用的表单参数, 读回网关的应答。
 * 参数: _mt 为逗号分隔的接口名; 多个接口时各自的参数名前加序号, 如 1_name; 公共参数见 CommonParameter;
 * _sig 为按名排序的全部 名=值 之后接上密钥的 MD5, 密钥在 SecurityType.None 时为 ApiConfig.staticSalt, 否则为设备密钥。
 * 应答: {"code":0, "message":"...", "content":[{"code":0, "message":"...", "result":{...}}, ...]}, 与 _mt 同序。
 */
public class ApiContext {


    private static final ApiContext instance = new ApiContext();


    public static ApiContext getInstance() {
        return instance;
    }


    /**
     * 客户端应用ID
     */
    public String getAppId() {
        return AppConfig.appId;
    }


    /**
     * 请求参数
     */
    public String getParameterString(BaseRequest[] requests) {
        ParameterList list = new ParameterList();
        StringBuilder methods = new StringBuilder();
        int security = SecurityType.None;
        for (int i = 0; i < requests.length; i++) {
            methods.append(i == 0 ? "" : ",").append(requests[i].methodName);
            // Security bits are OR-ed across all the requests, so one request that needs a user
            // token makes the whole batch carry it.
            security |= requests[i].securityType;
            for (String key : requests[i].params.keySet()) {
                // With two requests that each have "id", the keys become "0_id" and "1_id". A
                // single request keeps its plain names.
                list.put(requests.length == 1 ? key : i + "_" + key, requests[i].params.get(key));
            }
        }
        list.put(CommonParameter.method, methods.toString());
        list.put(CommonParameter.applicationId, getAppId());
        SharedDataStore store = SharedDataStore.getInstance();
        String secret = ApiConfig.staticSalt;
        // Any security level other than None adds the device id and token, and replaces the static
        // salt with the device secret.
        if (security != SecurityType.None) {
            list.put(CommonParameter.deviceId, String.valueOf(store.getDeviceId()));
            list.put(CommonParameter.deviceToken, store.getDeviceToken());
            secret = store.getDeviceSecret();
        }
        // 设备之外的验证都要登录用户
        if ((security & ~SecurityType.RegisteredDevice) != 0) {
            list.put(CommonParameter.token, store.getUserToken());
            list.put(CommonParameter.userId, String.valueOf(store.getUserId()));
        }
        list.put(CommonParameter.signatureMethod, "MD5");
        // Keys are sorted so the signed text has a fixed order. The signed text joins the pairs
        // with no separator, as in a=1b=2 followed by the secret. The body URL-encodes each pair
        // and ends each one with &.
        String[] keys = list.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder plain = new StringBuilder();
        StringBuilder body = new StringBuilder();
        for (String key : keys) {
            plain.append(key).append('=').append(list.get(key));
            body.append(encode(key)).append('=').append(encode(list.get(key))).append('&');
        }
        // The signature is appended last and is not itself part of the signed text.
        return body.append(CommonParameter.signature).append('=').append(Md5Util.md5Hex(plain.append(secret).toString())).toString();
    }


    /**
     * 把应答填入各请求; 应答无法解析时返回 null
     */
    public ServerResponse fillResponse(BaseRequest[] requests, String text) {
        ServerResponse serverResponse = new ServerResponse();
        try {
            JSONObject json = new JSONObject(text);
            // If the top-level code is missing or not a number, a JSONException is thrown and the
            // whole reply yields null.
            serverResponse.code = json.getInt("code");
            String message = json.optString("message", null);
            JSONArray content = json.optJSONArray("content");
            for (int i = 0; i < requests.length; i++) {
                // If content is absent or shorter than the request array, each leftover request is
                // filled with the top-level code and message and no result.
                JSONObject entry = content == null ? null : content.optJSONObject(i);
                if (entry == null) {
                    requests[i].fill(serverResponse.code, message, null);
                } else {
                    // If an entry lacks a numeric code, the exception stops the loop and the
                    // method returns null, even though the earlier requests are already filled.
                    requests[i].fill(entry.getInt("code"), entry.optString("message", null), entry.optJSONObject("result"));
                }
                // The overall code stays the gateway's own unless that is 0. In that case it takes
                // the first non-zero request code, read after fill. A request stopped by a local
                // verify error therefore contributes its PARAMETER_ERROR.
                if (serverResponse.code == 0) {
                    serverResponse.code = requests[i].response.code;
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return serverResponse;
    }


    /**
     * URL-encodes as UTF-8, and turns the checked exception into a LocalException with code 1020.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }


}
