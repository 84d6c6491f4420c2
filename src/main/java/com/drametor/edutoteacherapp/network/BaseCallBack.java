/*
 * An OkGo callback base that shows a loading dialog while a request runs, parses each reply into
 * BaseResponse and routes it by code. Codes below 2000 go to onSucess with the data, 2001 to 2003
 * post a LoginOutEvent, and other codes go to onError(Object). Transport failures also reach
 * onError(Object), with the exception message. convertResponse reads the body as a generic
 * fastjson value, and onSuccess serialises it back to JSON before parsing it as BaseResponse.
 */
package com.drametor.edutoteacherapp.network;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONReader;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.edutoteacherapp.base.BaseResponse;
import com.drametor.edutoteacherapp.event.LoginOutEvent;
import com.drametor.edutoteacherapp.utils.Prompt;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCallBack<T> extends AbsCallback<T> {

    /**
     * The activity that owns the loading dialog. It stays null when the Class constructor is used.
     */
    private Activity mActivity;
    /**
     * Both flags default to true, so the Class and single-activity constructors show loading and
     * toasts.
     */
    private boolean isShow = true;
    private boolean isToast = true;
    private Type type;
    private Class<T> clazz;




    /**
     * 加载框
     *
     */
    public BaseCallBack(Activity activity, boolean isShow) {
        this.mActivity = activity;
        this.isShow = isShow;
    }

    public BaseCallBack(Activity activity, boolean isShow,boolean isToast) {
        this.mActivity = activity;
        this.isShow = isShow;
        this.isToast = isToast;
    }

    public BaseCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    public BaseCallBack(Activity activity){
        this(activity,true);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (isShow) {
            Prompt.getInstance().showLoading(mActivity);
        }
    }


    /**
     * Subclasses receive BaseResponse data here for codes below 2000, after the message toast.
     */
    public abstract void onSucess(Object data);

    /**
     * Empty by default. It receives the response data for non-logout error codes, or the exception
     * message for transport failures.
     */
    public void onError(Object result) {
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Example: a body with code 1000, msg "ok" and some data shows the toast "ok" when isToast
        // is set, then calls onSucess with that data.
        String json = JSONObject.toJSON(response.body()).toString();
        BaseResponse result = JSONObject.parseObject(json, BaseResponse.class);
        if (result.getCode() < 2000) {
            if (isToast) {
                MyToast.show(result.getMsg());
            }
            onSucess(result.getData());
        } else {
            // These three codes only post a LoginOutEvent: no toast and no onError call, whatever
            // isToast is.
            if (result.getCode() == 2001 || result.getCode() == 2002 || result.getCode() == 2003) {
                EventBus.getDefault().post(new LoginOutEvent());
            } else {
                if (isToast) {
                    MyToast.show(result.getMsg());
                }
                onError(result.getData());
            }
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        // A failure without an exception is dropped: no toast, no onError call and no log.
        if (exception == null) return;
        exception.printStackTrace();
        if (isToast){
            // An offline device gets a "connection failed, please retry" toast; any other failure
            // shows a generic network-trouble toast.
            if(!NetworkUtils.isConnected()){
                MyToast.show("网络连接失败，请重试");
            }else {
                MyToast.show("网络开小差了");
            }
        }
        onError(exception.getMessage());
        LogUtils.e(exception.getMessage());
    }

    @Override
    public void onFinish() {
        // Runs whether or not isShow was set, dismissing every dialog tied to mActivity.
        Prompt.getInstance().dismissAllDialog(mActivity);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {

        ResponseBody body = response.body();
        // A missing body converts to null.
        if (body == null) return null;
        JSONReader jsonReader = new JSONReader(body.charStream());
        // Without a target type, readObject returns fastjson's generic structure, a JSONObject for
        // an object body, and this line casts it unchecked to T. onSuccess only needs it to
        // serialise back to JSON.
        return (T) jsonReader.readObject();


    }
}
