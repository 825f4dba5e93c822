/*
 * Runs one API request off the UI thread and hands it back to the activity. The background step
 * asks the activity's task listener to build a request from the stored params. It posts that
 * request to the gateway in the way its RequestType selects and returns the same request object.
 * The UI step then, depending on the mode, may call the activity's updateCache or
 * updateCacheRefresh, and posts a TaskCompletionRunnable carrying the result and params.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.util.crypto.HttpRequestUtil;

public class ContentTask extends AsyncTask<String, Void, BaseRequest> {
    private final BaseActivity activity;
    private RequestType requestType;
    private String[] params = null;

    @Override
    protected BaseRequest doInBackground(String... arg0) {
        return fetch(arg0);
    }

    @Override
    protected void onPostExecute(BaseRequest result) {
        deliver(result);
    }

    public ContentTask(BaseActivity activity, RequestType requestType, String... params) {
        this.activity = activity;
        this.requestType = requestType;
        // Params are cloned, so later changes to the caller's array do not reach the task; fetch
        // ignores its own varargs and uses this copy.
        this.params = params.clone();
    }

    protected BaseRequest fetch(String... args) {
        // A null request from the listener skips every network call and is returned as null, which
        // deliver handles in its else branch.
        BaseRequest request = activity._taskListener.taskWorking(params);
        if (request != null) {
            ApiContext context = ApiContext.getInstance();
            // A one-element array, because the context builds the parameter string from an array
            // of requests and the response handlers receive that same array.
            BaseRequest[] requests = {request};
            if (this.requestType == RequestType.GET_CONTENT) {
                // Every branch sends the same parameter string plus the current time in
                // milliseconds as a string; only the HttpRequestUtil method and the response
                // handler differ. GET_CONTENT uses postAndParse with a ServerResponseFiller.
                HttpRequestUtil.postAndParse("https://apigw.service.example/m.api",
                        context.getParameterString(requests), String.valueOf(System.currentTimeMillis()),
                        true, new ServerResponseFiller(this, context, requests));
            } else if (this.requestType == RequestType.GET_CACHE ||
                       this.requestType == RequestType.GET_CACHE_REFRESH) {
                // Both cache-read modes go through postWithCache with a ServerResponseResolver;
                // they differ only in what deliver does afterwards.
                HttpRequestUtil.postWithCache("https://apigw.service.example/m.api",
                        context.getParameterString(requests), String.valueOf(System.currentTimeMillis()),
                        true, new ServerResponseResolver(this, context, requests));
            } else if (this.requestType == RequestType.UPDATE_CACHE) {
                // UPDATE_CACHE passes no response handler, and deliver posts nothing for it.
                HttpRequestUtil.postAndCache("https://apigw.service.example/m.api",
                        context.getParameterString(requests), String.valueOf(System.currentTimeMillis()),
                        true, null);
            } else if (this.requestType == RequestType.UPDATE_CACHE_REFRESH) {
                HttpRequestUtil.postAndCache("https://apigw.service.example/m.api",
                        context.getParameterString(requests), String.valueOf(System.currentTimeMillis()),
                        true, new ServerResponseMapper(this, context, requests));
            }
        }
        // The request object that was handed to the response handlers is returned, so deliver sees
        // whatever those handlers set on it.
        return request;
    }

    protected void deliver(BaseRequest result) {
        if (result != null) {
            if (this.requestType == RequestType.GET_CONTENT) {
                TaskCompletionRunnable taskComplete = new TaskCompletionRunnable(activity, result, params);
                activity.runOnUiThread(taskComplete);
            } else if (this.requestType == RequestType.GET_CACHE) {
                // GET_CACHE calls updateCache if a response is already on the request and
                // updateCacheRefresh if not; in both cases the completion runnable is still
                // posted.
                if(result.getResponse() != null)
                    activity.updateCache(params);
                else {
                    activity.updateCacheRefresh(params);
                }
                TaskCompletionRunnable taskComplete = new TaskCompletionRunnable(activity, result, params);
                activity.runOnUiThread(taskComplete);
            } else if (this.requestType == RequestType.GET_CACHE_REFRESH) {
                // GET_CACHE_REFRESH always calls updateCacheRefresh before posting the result.
                activity.updateCacheRefresh(params);
                TaskCompletionRunnable taskComplete = new TaskCompletionRunnable(activity, result, params);
                activity.runOnUiThread(taskComplete);
            } else if (this.requestType == RequestType.UPDATE_CACHE) {
                // cache-only update: nothing is delivered
            } else if (this.requestType == RequestType.UPDATE_CACHE_REFRESH) {
                TaskCompletionRunnable taskComplete = new TaskCompletionRunnable(activity, result, params);
                activity.runOnUiThread(taskComplete);
            }
        } else {
            // With a null request, only GET_CONTENT reports back, passing null to
            // TaskCompletionRunnable; the cache modes post nothing.
            if (this.requestType == RequestType.GET_CONTENT) {
                TaskCompletionRunnable taskComplete = new TaskCompletionRunnable(activity, result, params);
                activity.runOnUiThread(taskComplete);
            }
        }
    }
}
