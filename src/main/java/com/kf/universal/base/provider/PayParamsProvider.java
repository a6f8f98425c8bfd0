/*
 * Singleton entry point where the host app installs its delegates. A pay delegate is stored as is,
 * while a params delegate is first wrapped before it goes into ParamsDelegateHolder.
 */
package com.kf.universal.base.provider;

import android.content.Context;

import com.kf.universal.base.holder.ParamsDelegateHolder;
import com.kf.universal.base.holder.PayDelegateHolder;
import com.kf.universal.base.provider.delegate.ParamsDelegate;
import com.kf.universal.base.provider.delegate.PayDelegate;
import com.kf.universal.base.cache.InstanceCache;

import java.util.HashMap;

public class PayParamsProvider {

    private PayParamsProvider() {

    }

    public static PayParamsProvider getInstance() {
        return InstanceCache.getInstance(PayParamsProvider.class);
    }


    public void setParamsDelegate(final ParamsDelegate delegate) {
        // The wrapper puts a token entry first and then copies the delegate's params over it. A
        // delegate returning its own token key therefore overrides getToken's value. A null
        // delegate yields a map holding only an empty token.
        ParamsDelegateHolder.setDelegate(new ParamsDelegate() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> result = new HashMap<>();
                result.put("token", getToken(context));
                HashMap<String, Object> delegateParams = delegate == null
                        ? null
                        : delegate.getParams(context);
                if (delegateParams != null) {
                    result.putAll(delegateParams);
                }
                return result;
            }

            @Override
            public String getToken(Context context) {
                return delegate == null ? "" : delegate.getToken(context);
            }
        });
    }


    public void setPayDelegate(PayDelegate delegate) {
        PayDelegateHolder.setDelegate(delegate);
    }
}
