/*
 * Looks up bank card signing info for a settings screen. A caller first puts a token into
 * tokenLiveData, then calls loadBankCardInfo, which sends the token and an app id through the
 * SignService RPC client and publishes the reply into bankCardInfo for observers. A failed request
 * is only logged, so bankCardInfo keeps whatever value it had before.
 */
package com.didi.payment.sign.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.payment.sign.server.SignService;
import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didi.sdk.business.api.UserInfoProvider2;
import com.didichuxing.foundation.rpc.RpcCall;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;
import java.util.HashMap;

public class PaymentSettingViewModel extends AndroidViewModel {

    private String tag = "PaymentSettingViewModel";
    public MutableLiveData<BankCardInfo> bankCardInfo = new MutableLiveData<>();
    public MutableLiveData<String> tokenLiveData = new MutableLiveData<>();

    /**
     * Field initializers run after super(application), so getApplication() is already set here;
     * the host is read under "billing_host", with a fallback if none is configured.
     */
    private SignService signApi = new RpcServiceFactory(getApplication())
            .createService(SignService.class, UserInfoProvider2.getInstance().getHost("billing_host", "https://billing.example"));

    public PaymentSettingViewModel(Application application) {
        super(application);
    }


    public void loadBankCardInfo() {
        String token = tokenLiveData.getValue();
        // A null or empty token ends the call before any request is sent, and bankCardInfo is left
        // unchanged.
        if (token == null || token.length() == 0) {
            return ;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("appid", "YOUR_APP_ID");
        //获取银行卡签约信息
        signApi.getBankCardInfo(param, new RpcCall.Callback<BankCardInfo>() {

            @Override
            public void onSuccess(BankCardInfo result) {
                Log.d(tag, "onSuccess result:" + result.toString());
                bankCardInfo.setValue(result);
            }

            @Override
            public void onFailure(IOException exception) {
                Log.e(tag, "onFailure result:" + exception.getMessage());
            }
        });

    }

}
