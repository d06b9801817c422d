/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Every method sends a POST to a
 * relative path and passes the caller's string twice: once as the "Signature" header and once as
 * the raw request body. Each method returns a Call typed to the bean that the response is parsed
 * into. Nothing here builds the signature or the body, so the caller must prepare both strings
 * before calling. Because the body is declared as a String, the converter configured on the
 * Retrofit instance decides how it is written onto the wire.
 */
package com.ixnevio.baobei.api;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method only builds a Call, and no request is sent until it is executed or enqueued. A
 * Retrofit Call can run once, so sending the same request again needs a clone or a fresh call.
 * Several endpoints share a response type. login, register and resetPassword all return
 * LoginResponseBean, the three order queries all return OrderBean, and most write operations
 * return CommonBean, so one parser handles each group.
 */
public interface APIService {

    //登陆
    @POST("app/member/login")
    Call<LoginResponseBean> login(@Header("Signature") String signature, @Body String body);

    //注册
    @POST("app/member/register")
    Call<LoginResponseBean> register(@Header("Signature") String signature, @Body String body);

    //获取验证码
    @POST("app/member/sendcode")
    Call<CommonBean> sendCode(@Header("Signature") String signature, @Body String body);

    //获取我的银行卡
    @POST("app/Commission/GetBankCard")
    Call<BankCardBean> getBankCard(@Header("Signature") String signature, @Body String body);

    //提现
    @POST("app/Commission/Cash")
    Call<CommonBean> withdrawals(@Header("Signature") String signature, @Body String body);

    //设置默认提款银行卡
    @POST("app/Commission/Bydefault")
    Call<CommonBean> bydefault(@Header("Signature") String signature, @Body String body);

    //获取提现记录
    @POST("app/Commission/GetRecord")
    Call<CommissionRecordBean> getRecord(@Header("Signature") String signature, @Body String body);

    //添加银行卡
    @POST("app/Commission/addBankCard")
    Call<CommonBean> addBankCard(@Header("Signature") String signature, @Body String body);

    //获取佣金详情
    @POST("app/Commission/GetDetail")
    Call<CommissionDetailBean> getMoneyDetail(@Header("Signature") String signature, @Body String body);

    //设置用户名
    @POST("app/User/EditName")
    Call<CommonBean> setUsername(@Header("Signature") String signature, @Body String body);

    //修改密码
    @POST("app/User/editPassword")
    Call<CommonBean> editPassword(@Header("Signature") String signature, @Body String body);

    //修改头像
    @POST("app/User/editPictures")
    Call<PicBean> uploadPic(@Header("Signature") String signature, @Body String body);

    //获取消息列表
    @POST("app/User/news")
    Call<MessageBean> getMessage(@Header("Signature") String signature, @Body String body);

    //获取未读消息
    @POST("App/User/Unread")
    Call<UnreadBean> isUnread(@Header("Signature") String signature, @Body String body);

    //消息设置已读
    @POST("app/User/Read")
    Call<CommonBean> setMessageRead(@Header("Signature") String signature, @Body String body);

    //发送邀请
    @POST("app/User/invite")
    Call<CommonBean> invite(@Header("Signature") String signature, @Body String body);

    //我的佣金
    @POST("App/User/GetDetail")
    Call<MyCommissionBean> getMyMoney(@Header("Signature") String signature, @Body String body);

    //我的团队
    @POST("App/User/team")
    Call<TeamBean> team(@Header("Signature") String signature, @Body String body);

    //团队统计
    @POST("App/User/teamcount")
    Call<TeamCountBean> teamCount(@Header("Signature") String signature, @Body String body);

    //重置密码
    @POST("app/member/resetpassword")
    Call<LoginResponseBean> resetPassword(@Header("Signature") String signature, @Body String body);

    //获取所有保单
    @POST("App/Policy/order_lists")
    Call<OrderBean> getAllOrder(@Header("Signature") String signature, @Body String body);

    //已支付保单
    @POST("App/Policy/complete")
    Call<OrderBean> getPaidOrder(@Header("Signature") String signature, @Body String body);

    //未支付保单
    @POST("App/Policy/Notpaid")
    Call<OrderBean> getNotPayOrder(@Header("Signature") String signature, @Body String body);

    //删除保单
    @POST("App/Policy/delete")
    Call<CommonBean> deletePaidOrder(@Header("Signature") String signature, @Body String body);

    //删除银行卡
    @POST("app/Commission/delbankcard")
    Call<CommonBean> delbankcard(@Header("Signature") String signature, @Body String body);
}
