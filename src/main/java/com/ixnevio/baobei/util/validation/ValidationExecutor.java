package com.ixnevio.baobei.util.validation;

import android.content.Context;

/**
 * Each subclass implements one check; doValidate returns true when mCurrent passes it.
 */
public abstract class ValidationExecutor extends ValidationUtil {

    /**
     * 验证方法
     * 
     * @param mContext
     *            上下文对象
     * @param mCurrent
     *            验证的字符串
     * @return 验证结果
     */
    public abstract boolean doValidate(Context mContext, String mCurrent);
}
