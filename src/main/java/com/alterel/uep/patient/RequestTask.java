/*
 * Runs one API request off the UI thread and routes the outcome back to a fragment. The fragment's
 * requestHandler builds the request from the keys given at construction. fetchRequest posts it
 * with a parser chosen by the CacheMode, and dispatchResult then decides whether to touch the
 * fragment's cache and whether to post a ResponseDispatchTask. The same keys travel from creation
 * to the handler's onResponse, so handlers match on keys[0].
 */
package com.alterel.uep.patient;

import android.app.Activity;
import android.os.AsyncTask;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.util.crypto.HttpRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步线程请求数据和缓存
 */
public class RequestTask extends AsyncTask<String, String, BaseRequest> {

    final BaseFragment fragment;
    private String keys[] = null;
    private CacheMode mode;


    public RequestTask(BaseFragment fragmentHandler, CacheMode mode, String... keys) {
        super();
        this.fragment = fragmentHandler;
        this.mode = mode;
        this.keys = keys.clone();//克隆这个变量，避免其本身的变化对于异步线程操作的影响。

    }


    /**
     * Runs on the AsyncTask worker thread; the execute arguments are forwarded, but fetchRequest
     * reads only the keys captured in the constructor.
     */
    protected BaseRequest doInBackground(String... params) {
        return fetchRequest(params);
    }

    /**
     * Called on the UI thread after doInBackground; a null request also arrives here when the
     * handler built nothing.
     */
    protected void onPostExecute(BaseRequest result) {
        //回执页面
        dispatchResult(result);
    }

    protected BaseRequest fetchRequest(String... params) {
        BaseRequest request = null;
        request = fragment.requestHandler.createRequest(keys);
        if (request != null) {
            ApiContext context = ApiContext.getInstance();

            final List<BaseRequest> requests = new ArrayList<BaseRequest>();
            requests.add(request);
            // toArray fills and returns this length-one array, so inst holds exactly the request
            // created above, and the parsers receive this array.
            BaseRequest[] inst = new BaseRequest[1];
            inst = requests.toArray(inst);

            if (mode == CacheMode.GET_CONTENT) {
                HttpRequestUtil.postAndParse("https://apigw.service.example/m.api", context.getParameterString(inst),
                        String.valueOf(System.currentTimeMillis()), true, new ContentResponseCallback(this,context,inst));
            } else if (mode == CacheMode.GET_CACHE ||mode == CacheMode.GET_CACHE_REFRESH) {
                HttpRequestUtil.postWithCache("https://apigw.service.example/m.api", context.getParameterString(inst),
                        String.valueOf(System.currentTimeMillis()), true, new CacheResponseCallback(this,context,inst));
            } else if (mode == CacheMode.UPDATE_CACHE){
                // UPDATE_CACHE passes no parser, and dispatchResult posts nothing for this mode,
                // so the fragment is never called back.
                HttpRequestUtil.postAndCache("https://apigw.service.example/m.api",context.getParameterString(inst),
                        String.valueOf(System.currentTimeMillis()),true,null);
            } else if(mode == CacheMode.UPDATE_CACHE_REFRESH){
                HttpRequestUtil.postAndCache("https://apigw.service.example/m.api",context.getParameterString(inst),
                        String.valueOf(System.currentTimeMillis()),true,new CacheRefreshResponseCallback(this,context,inst));
            }

        }
        return request;
    }

    /**
     * Runs on the UI thread. Every mode other than UPDATE_CACHE posts a ResponseDispatchTask when
     * a request exists. With a null request only GET_CONTENT reports, so the handler sees the null
     * and can hide its loading view.
     */
    protected void dispatchResult(BaseRequest request) {
        if (request != null) {
            if (mode == CacheMode.GET_CONTENT) {
                Runnable action = new ResponseDispatchTask(fragment, request, keys);
                runOnFragmentUi(action);
            } else if (mode == CacheMode.GET_CACHE) {
                // A filled response picks updateCache and an empty one picks refreshCache, both
                // before the handler is called.
                if(request.getResponse() != null){
                    fragment.updateCache(keys);
                } else {
                    fragment.refreshCache(keys);
                }
                Runnable action = new ResponseDispatchTask(fragment, request, keys);
                runOnFragmentUi(action);
            } else if(mode == CacheMode.GET_CACHE_REFRESH){
                fragment.refreshCache(keys);
                Runnable action = new ResponseDispatchTask(fragment, request, keys);
                runOnFragmentUi(action);
            } else if (mode == CacheMode.UPDATE_CACHE){
                //这里已经完成了更新cache的工作
            } else if(mode == CacheMode.UPDATE_CACHE_REFRESH){
                Runnable action = new ResponseDispatchTask(fragment, request, keys);
                runOnFragmentUi(action);
            }
        } else {
            if(mode == CacheMode.GET_CONTENT){
                Runnable action = new ResponseDispatchTask(fragment, request, keys);
                runOnFragmentUi(action);
            }
        }

    }

    private void runOnFragmentUi(Runnable action) {
        Activity activity = fragment.getActivity();
        // A fragment that is no longer attached returns null here, and the result is dropped, so
        // onResponse is not called.
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }
}
