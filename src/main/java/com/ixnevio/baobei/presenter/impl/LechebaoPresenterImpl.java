/*
 * Each public method turns its arguments into at most one signed request and hands it to the
 * model. The arguments go into an insertion-ordered map along with a token and the current time.
 * Gson serializes the map to JSON, the method takes the MD5 of that JSON followed by the token,
 * Base64-encodes the JSON alone, and passes both strings with a fresh RxJava Subscriber to the
 * model. The Subscriber maps a reply code of 200 to the view's onSuccess, any other code to
 * onFailed with the server message, a stream error to onError and completion to onComplete. Most
 * methods read uid and token from the private "userInfo" preferences; sendVerification, register
 * and resetPassword use a fixed literal token, and login takes both its token and its time from
 * the caller.
 */
package com.ixnevio.baobei.presenter.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixnevio.baobei.bean.BankCardBean;
import com.ixnevio.baobei.bean.CommissionDetailBean;
import com.ixnevio.baobei.bean.CommissionRecordBean;
import com.ixnevio.baobei.bean.CommonBean;
import com.ixnevio.baobei.bean.LoginResponseBean;
import com.ixnevio.baobei.bean.MessageBean;
import com.ixnevio.baobei.bean.MyCommissionBean;
import com.ixnevio.baobei.bean.OrderBean;
import com.ixnevio.baobei.bean.PicBean;
import com.ixnevio.baobei.bean.TeamBean;
import com.ixnevio.baobei.bean.TeamCountBean;
import com.ixnevio.baobei.bean.UnreadBean;
import com.ixnevio.baobei.model.LechebaoModel;
import com.ixnevio.baobei.model.impl.LechebaoModelImpl;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.util.Base64;
import com.ixnevio.baobei.util.MD5;
import com.ixnevio.baobei.view.CommonView;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Holds no per-request state: every method builds its own Subscriber, map and Gson instance, so
 * the only thing two calls share is the model.
 */
public class LechebaoPresenterImpl implements LechebaoPresenter{

    /**
     * Each method ends by passing its Subscriber, the digest and the Base64 payload to one model
     * method, always in that argument order, digest before payload.
     */
    private LechebaoModel mModel;

    public LechebaoPresenterImpl(){
        // The presenter creates its own model rather than receiving one, so using a different
        // model means changing this line.
        mModel = new LechebaoModelImpl();
    }

    /**
     * Unlike every other method, both the token and the time come from the caller, so the same
     * arguments always produce the same JSON and digest. With phone "p", password "w", time 5 and
     * token "t" the JSON is {"phone":"p","password":"w","time":5,"token":"t"}, the digest input is
     * that text followed directly by t, and the payload is the Base64 of the JSON alone.
     */
    @Override
    public void login(final String phone, final String password, final Long time, final String token, final CommonView commonView) {
        // Every method repeats this four-way mapping. Under the RxJava 1 contract onCompleted and
        // onError are terminal and exclusive, so the view hears exactly one of onComplete or
        // onError after any onSuccess or onFailed calls.
        Subscriber<LoginResponseBean> subscriber = new Subscriber<LoginResponseBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped here, so the view cannot tell one kind of failure from
                // another; it only learns that no usable reply arrived.
                commonView.onError();
            }

            @Override
            public void onNext(LoginResponseBean loginResponseBean) {
                // Only code 200 counts as success. Any other code, for example 401, passes only
                // the bean's message text to onFailed and the bean itself is not forwarded.
                if(loginResponseBean.getCode() == 200){
                    commonView.onSuccess(loginResponseBean);
                }
                else{
                    commonView.onFailed(loginResponseBean.getMessage());
                }
            }
        };

        // LinkedHashMap keeps insertion order, so the JSON keys appear exactly in the order of the
        // put calls. Moving one put changes the JSON text, and with it both the digest and the
        // payload.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("time", time);
        map.put("token", token);

        Gson gson =new Gson();
        // Passing LinkedHashMap.class makes Gson treat each value as a plain object and write it
        // by its runtime type, so the Long time becomes a bare number and strings are quoted.
        String result = gson.toJson(map,LinkedHashMap.class);
        // The token is appended to the JSON text with no separator before hashing. For JSON J and
        // token t, MD5 runs over J immediately followed by t, so the digest depends on the token
        // twice: inside J and after it.
        String result_MD5 = MD5.GetMD5Code(result + token);
        // Only the JSON is encoded; the appended token is not part of the payload, though it still
        // appears inside the JSON as the "token" field.
        String result_Base64 = Base64.encode(result);

        mModel.login(subscriber, result_MD5, result_Base64);
    }

    /**
     * Sends only the phone, because no stored session is read. The key order here is phone, token,
     * time, so time comes last, whereas in login it precedes the token.
     */
    @Override
    public void sendVerification(String phone, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();

            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if(commonBean.getCode() == 200){
                    view.onSuccess(commonBean);
                }
                else{
                    view.onFailed(commonBean.getMessage());
                }

            }
        };
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        // This method uses a fixed literal instead of a stored token. It is written into the JSON
        // and appended to the digest input exactly as a stored token would be, and register and
        // resetPassword use the same literal.
        String token = "safe";
        map.put("phone", phone);
        map.put("token", token);
        // The current time in milliseconds makes two requests for the same phone differ: times
        // 1000 and 1001 give JSON texts that differ in one digit, and therefore different digests
        // and payloads.
        map.put("time", System.currentTimeMillis());
        Gson gson =new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);

        mModel.sendVerification(subscriber, result_MD5, result_Base64);
    }

    /**
     * Builds phone, password, code, token and time in that order. It expects a LoginResponseBean,
     * the same reply type as login, so the view receives it through onSuccess in the same way.
     */
    @Override
    public void register(final String phone, final String password, String code, final CommonView view) {
        Subscriber<LoginResponseBean> subscriber = new Subscriber<LoginResponseBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(LoginResponseBean loginResponseBean) {
                if(loginResponseBean.getCode() == 200){
                    view.onSuccess(loginResponseBean);
                }
                else{
                    view.onFailed(loginResponseBean.getMessage());
                }

            }
        };
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        String token = "safe";
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson =new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);

        mModel.register(subscriber, result_MD5, result_Base64);
    }

    /**
     * The map is built field for field like register's, so for equal arguments and time the two
     * requests carry identical JSON and digest; only the model method called here tells them
     * apart.
     */
    @Override
    public void resetPassword(String phone, String password, String code, final CommonView view) {
        Subscriber<LoginResponseBean> subscriber = new Subscriber<LoginResponseBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(LoginResponseBean loginResponseBean) {
                if(loginResponseBean.getCode() == 200){
                    view.onSuccess(loginResponseBean);
                }
                else{
                    view.onFailed(loginResponseBean.getMessage());
                }

            }
        };
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        String token = "safe";
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson =new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);

        mModel.resetPassword(subscriber, result_MD5, result_Base64);
    }

    /**
     * Requests one page of orders for the stored user. With uid "9", page 2, token "t" and time 5
     * the JSON is {"uid":"9","page":2,"token":"t","time":5}; page is an int and stays unquoted,
     * while uid is a quoted string.
     */
    @Override
    public void getAllOrder(Context context, int page, final CommonView commonView) {
        Subscriber<OrderBean> subscriber = new Subscriber<OrderBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                commonView.onError();
            }

            @Override
            public void onNext(OrderBean orderBean) {
                if (orderBean.getCode() == 200) {
                    commonView.onSuccess(orderBean);
                } else {
                    commonView.onFailed(orderBean.getMessage());
                }
            }
        };

        // Both keys fall back to an empty string when absent. This class never writes them, so
        // something else must have stored them before a request can go out.
        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        // With no stored token nothing is sent and none of the view's callbacks runs, not even
        // onError or onComplete, so a caller gets no answer at all in that case.
        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("uid", uid);
            map.put("page", page);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.getAllOrder(subscriber,result_MD5, result_Base64);
        }
    }

    /**
     * Builds exactly the same payload and applies the same token check as getAllOrder. Which
     * orders come back depends only on the model method called, not on any field in the JSON.
     */
    @Override
    public void getNotPayOrder(Context context, int page, final CommonView commonView) {
        Subscriber<OrderBean> subscriber = new Subscriber<OrderBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                commonView.onError();
            }

            @Override
            public void onNext(OrderBean orderBean) {
                if (orderBean.getCode() == 200) {
                    commonView.onSuccess(orderBean);
                } else {
                    commonView.onFailed(orderBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("uid", uid);
            map.put("page", page);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.getNotPayOrder(subscriber,result_MD5, result_Base64);
        }

    }

    /**
     * Same payload, key order and token check as the other two order queries; the diamond-typed
     * map serializes identically, and only the call to the model's getPaidOrder differs.
     */
    @Override
    public void getPaidOrder(Context context, int page, final CommonView commonView) {
        Subscriber<OrderBean> subscriber = new Subscriber<OrderBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                commonView.onError();
            }

            @Override
            public void onNext(OrderBean orderBean) {
                if (orderBean.getCode() == 200) {
                    commonView.onSuccess(orderBean);
                } else {
                    commonView.onFailed(orderBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("uid", uid);
            map.put("page", page);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.getPaidOrder(subscriber,result_MD5, result_Base64);
        }

    }

    /**
     * Sends the order id as a string placed after the uid, so the digest covers uid, id, token and
     * time in that order. The request is handed to the model's deletePaidOrder.
     */
    @Override
    public void deleteOrder(Context context, String id, final CommonView commonView) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                commonView.onError();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.getCode() == 200) {
                    commonView.onSuccess(commonBean);
                } else {
                    commonView.onFailed(commonBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("uid", uid);
            map.put("id", id);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.deletePaidOrder(subscriber,result_MD5, result_Base64);
        }
    }

    /**
     * Paged like the order queries, with the same uid, page, token, time key order and the same
     * empty-token guard; the reply arrives as a MessageBean and is passed whole to onSuccess.
     */
    @Override
    public void getMessage(Context context, int page, final CommonView commonView) {
        Subscriber<MessageBean> subscriber = new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                commonView.onError();
            }

            @Override
            public void onNext(MessageBean bean) {
                if (bean.getCode() == 200) {
                    commonView.onSuccess(bean);
                } else {
                    commonView.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("uid", uid);
            map.put("page", page);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.getMessage(subscriber,result_MD5, result_Base64);
        }
    }

    /**
     * Here id is put before uid, the reverse of deleteOrder, so the JSON begins {"id": and the
     * digest differs from what uid-first order would give for the same values.
     */
    @Override
    public void setMessageRead(Context context, String id, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.getCode() == 200) {
                    view.onSuccess(commonBean);
                } else {
                    view.onFailed(commonBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", id);
            map.put("uid", uid);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.setMessageRead(subscriber,result_MD5, result_Base64);
        }
    }

    /**
     * The smallest stored-session request: only uid, token and time, for example
     * {"uid":"9","token":"t","time":5}. The reply arrives as an UnreadBean.
     */
    @Override
    public void isUnread(Context context, final CommonView view) {
        Subscriber<UnreadBean> subscriber = new Subscriber<UnreadBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(UnreadBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.isUnread(subscriber,result_MD5, result_Base64);
        }
    }

    /**
     * Has no empty-token check. With nothing stored, the request still goes out with "uid":"" and
     * "token":"", and because appending an empty token adds no characters, the digest is then
     * taken over the JSON alone.
     */
    @Override
    public void setUsername(Context context, final String name, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.getCode() == 200) {
                    view.onSuccess(commonBean);
                } else {
                    view.onFailed(commonBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("name", name);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.setUsername(subscriber,result_MD5, result_Base64);
    }

    /**
     * The picture string travels under the key "img" inside the signed JSON rather than
     * separately, so its full length is part of both the digest input and the Base64 payload. This
     * method keeps the empty-token guard.
     */
    @Override
    public void uploadPic(Context context, String pic, final CommonView commonView) {
        Subscriber<PicBean> subscriber = new Subscriber<PicBean>() {
            @Override
            public void onCompleted() {
                commonView.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                commonView.onError();
            }

            @Override
            public void onNext(PicBean picBean) {
                if (picBean.getCode() == 200) {
                    commonView.onSuccess(picBean);
                } else {
                    commonView.onFailed(picBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");


        if(!token.equals("")){
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("uid", uid);
            map.put("img", pic);
            map.put("token", token);
            map.put("time", System.currentTimeMillis());
            Gson gson = new Gson();
            String result = gson.toJson(map, LinkedHashMap.class);
            String result_MD5 = MD5.GetMD5Code(result + token);
            String result_Base64 = Base64.encode(result);
            mModel.uploadPic(subscriber,result_MD5, result_Base64);
        }
    }

    /**
     * Sends the new password under "password" and the old one under the all-lowercase key
     * "oldpassword", in that order. Like setUsername, it sends even when no token is stored.
     */
    @Override
    public void editPassword(Context context, String password, String oldPassword, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.getCode() == 200) {
                    view.onSuccess(commonBean);
                } else {
                    view.onFailed(commonBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("password", password);
        map.put("oldpassword", oldPassword);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.editPassword(subscriber,result_MD5, result_Base64);
    }

    /**
     * Forwards s_id unchanged under the same key, placed between uid and token, and reports the
     * outcome as a CommonBean; it has no token guard.
     */
    @Override
    public void invite(Context context, String s_id, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.getCode() == 200) {
                    view.onSuccess(commonBean);
                } else {
                    view.onFailed(commonBean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("s_id", s_id);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.invite(subscriber,result_MD5, result_Base64);
    }

    /**
     * Uses the same uid, token, time shape as isUnread, but without the token guard, and is
     * answered with a TeamCountBean.
     */
    @Override
    public void teamCount(Context context, final CommonView view) {
        Subscriber<TeamCountBean> subscriber = new Subscriber<TeamCountBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(TeamCountBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.teamCount(subscriber,result_MD5, result_Base64);
    }

    /**
     * Puts page before type: page 1 and type 2 give {"uid":"9","page":1,"type":2,...}, with both
     * ints written unquoted.
     */
    @Override
    public void team(Context context, int page, int type, final CommonView view) {
        Subscriber<TeamBean> subscriber = new Subscriber<TeamBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(TeamBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("page", page);
        map.put("type", type);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.team(subscriber,result_MD5, result_Base64);
    }

    /**
     * Takes no arguments of its own beyond the stored uid and token. The three-field request is
     * answered with a MyCommissionBean.
     */
    @Override
    public void getMyMoney(Context context, final CommonView view) {
        Subscriber<MyCommissionBean> subscriber = new Subscriber<MyCommissionBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(MyCommissionBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.getMyMoney(subscriber,result_MD5, result_Base64);
    }

    /**
     * Sends the same three-field payload as getMyMoney; only the model method and the BankCardBean
     * reply type differ.
     */
    @Override
    public void getBankCard(Context context, final CommonView view) {
        Subscriber<BankCardBean> subscriber = new Subscriber<BankCardBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(BankCardBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.getBankCard(subscriber,result_MD5, result_Base64);
    }

    /**
     * Puts the card id first, then uid, token and time. The id is written as given, as a quoted
     * JSON string.
     */
    @Override
    public void delbankcard(Context context, String id, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.delbankcard(subscriber,result_MD5, result_Base64);
    }

    /**
     * The payload matches delbankcard in shape and order, so for the same id, stored values and
     * time the JSON and digest are identical; only the model method bydefault sets the two
     * requests apart.
     */
    @Override
    public void bydefault(Context context, String id, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.bydefault(subscriber,result_MD5, result_Base64);
    }

    /**
     * Puts type before page, the reverse of team: type 1 and page 2 give
     * {"type":1,"page":2,"uid":...}, with both written as bare numbers.
     */
    @Override
    public void getRecord(Context context, int page, int type, final CommonView view) {
        Subscriber<CommissionRecordBean> subscriber = new Subscriber<CommissionRecordBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommissionRecordBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("type", type);
        map.put("page", page);
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.getRecord(subscriber,result_MD5, result_Base64);
    }

    /**
     * Takes the id as an int, so it is written as a bare number: id 7 gives "id":7. The String ids
     * of deleteOrder and delbankcard would give "id":"7", so the digest differs accordingly.
     */
    @Override
    public void getMoneyDetail(Context context, int id, final CommonView view) {
        Subscriber<CommissionDetailBean> subscriber = new Subscriber<CommissionDetailBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommissionDetailBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.getMoneyDetail(subscriber,result_MD5, result_Base64);
    }

    /**
     * The amount is a double, and Gson writes it with a decimal point: money 100 gives
     * "money":100.0 and 12.5 gives "money":12.5. It sits after card_id and before uid in the
     * signed JSON.
     */
    @Override
    public void withdrawals(Context context, String card_id, double money, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {

                view.onError();
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("card_id", card_id);
        map.put("money", money);
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.withdrawals(subscriber,result_MD5, result_Base64);
    }

    /**
     * Sends name and account as given, before uid, token and time. Nothing here checks their
     * format, so any string, including an empty one, goes into the JSON and the digest.
     */
    @Override
    public void addBankCard(Context context, String name, String account, final CommonView view) {
        Subscriber<CommonBean> subscriber = new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.getCode() == 200) {
                    view.onSuccess(bean);
                } else {
                    view.onFailed(bean.getMessage());
                }
            }
        };

        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("token", "");
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("name", name);
        map.put("account", account);
        map.put("uid", uid);
        map.put("token", token);
        map.put("time", System.currentTimeMillis());
        Gson gson = new Gson();
        String result = gson.toJson(map, LinkedHashMap.class);
        String result_MD5 = MD5.GetMD5Code(result + token);
        String result_Base64 = Base64.encode(result);
        mModel.addBankCard(subscriber,result_MD5, result_Base64);
    }
}
