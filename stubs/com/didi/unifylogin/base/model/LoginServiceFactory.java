/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the passport server. It keeps the last MFA code it "sent" to each phone (logged under the tag
 * "Passport", as the SMS would show it) and verifies a typed code against it: errno 0 when it
 * matches, 41073 when it does not, 40001 without a sent code or phone. Replies are handed to the
 * callback at once.
 */
package com.didi.unifylogin.base.model;

import android.content.Context;
import android.util.Log;

import com.didi.unifylogin.base.net.pojo.request.BaseParam;
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam;
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didi.unifylogin.utils.hundredninetyfiveanhdle.LoginServiceCallback;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginServiceFactory {

    private static final LoginServiceFactory SERVICE = new LoginServiceFactory();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private LoginServiceFactory() {
    }

    public static LoginServiceFactory getService(Context context) {
        return SERVICE;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseResponse> void sendRequest(BaseParam param, LoginServiceCallback<T> callback) {
        BaseResponse response;
        if (param instanceof MfaCodeMtParam) {
            response = sendCode(param.getPhone());
        } else if (param instanceof CommonVerifyParam) {
            response = verify(param.getPhone(), ((CommonVerifyParam) param).getCode());
        } else {
            response = reply(new BaseResponse(), 40000, "unknown request");
        }
        callback.onSuccess((T) response);
    }

    private BaseResponse sendCode(String phone) {
        CodeMtResponse response = new CodeMtResponse();
        if (phone == null || phone.isEmpty()) {
            return reply(response, 40001, "phone missing");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(phone, code);
        Log.i("Passport", "SMS to " + phone + ": " + code);
        response.prompt = "code sent to " + phone;
        return reply(response, 0, "");
    }

    private BaseResponse verify(String phone, String code) {
        String sent = phone == null ? null : sentCodes.get(phone);
        if (sent == null) {
            return reply(new BaseResponse(), 40001, "no code sent");
        }
        if (!sent.equals(code)) {
            return reply(new BaseResponse(), 41073, "verification code is wrong");
        }
        sentCodes.remove(phone);
        return reply(new BaseResponse(), 0, "");
    }

    private static <R extends BaseResponse> R reply(R response, int errno, String error) {
        response.errno = errno;
        response.error = error;
        return response;
    }
}
