/*
 * Defines the contract that screens use to start server operations. A screen passes raw form
 * values and a CommonView, then gets the outcome through onSuccess, onFailed, onError and
 * onComplete, as LoginActivity and RegisterActivity show. login, register, sendVerification and
 * resetPassword take no Context, and every other method takes one as its first argument.
 */
package com.ixnevio.baobei.presenter;

import android.content.Context;

import com.ixnevio.baobei.view.CommonView;

/**
 * onSuccess hands back a plain Object, so the caller must cast it to the bean it expects.
 * LoginActivity, for example, casts the login result to LoginResponseBean. The numeric arguments
 * page, pay, level and state are passed through to the request as given.
 */
public interface LechebaoPresenter{
    //登陆
    void login(String phone, String password, Long timesstamp, String requestTag, CommonView commonView);

    //注册
    void register(String mobile, String password, String code, CommonView commonView);

    //获取验证码
    void sendVerification(String mPhone, CommonView commonView);

    //获取已绑定的银行卡
    void getBankCard(Context context, CommonView commonView);

    //提款
    void withdrawals(Context context, String card, double amount, CommonView commonView);

    //设置默认银行卡
    void bydefault(Context context, String card, CommonView commonView);

    //获取提款记录
    void getRecord(Context context, int page, int pay, CommonView commonView);

    //添加银行卡
    void addBankCard(Context context, String bankNumber, String bankBin, CommonView commonView);

    //获取佣金详情
    void getMoneyDetail(Context context, int page, CommonView commonView);

    //设置用户名
    void setUsername(Context context, String username, CommonView commonView);

    //修改密码
    void editPassword(Context context, String old, String news, CommonView commonView);

    //修改头像
    void uploadPic(Context context, String base64, CommonView commonView);

    //获取消息列表
    void getMessage(Context context, int page, CommonView commonView);

    //获取是否有未读消息
    void isUnread(Context context, CommonView commonView);

    //消息设置已读
    void setMessageRead(Context context, String id, CommonView commonView);

    //发送邀请
    void invite(Context context, String mobile, CommonView commonView);

    //我的金额
    void getMyMoney(Context context, CommonView commonView);

    //获取团队
    void team(Context context, int page, int level, CommonView commonView);

    //获取团队统计
    void teamCount(Context context, CommonView commonView);

    //重置密码
    void resetPassword(String mobile, String newPassword, String code, CommonView commonView);

    //所有保单
    void getAllOrder(Context context, int state, CommonView commonView);

    //已支付保单
    void getPaidOrder(Context context, int state, CommonView commonView);

    //未支付保单
    void getNotPayOrder(Context context, int state, CommonView commonView);

    //删除保单
    void deleteOrder(Context context, String id, CommonView commonView);

    //删除银行卡
    void delbankcard(Context context, String uid, CommonView commonView);
}
