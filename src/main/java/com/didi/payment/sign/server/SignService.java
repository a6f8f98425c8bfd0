package com.didi.payment.sign.server;

import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcCall;

import java.util.HashMap;

/**
 * The pay-sign server's RPC service (each method is the operation of its name).
 */
public interface SignService {

    /** The bank card the driver signed for automatic payment, if any. */
    void getBankCardInfo(HashMap<String, Object> params, RpcCall.Callback<BankCardInfo> callback);
}
