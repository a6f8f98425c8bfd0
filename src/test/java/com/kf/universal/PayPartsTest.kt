package com.kf.universal

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import com.didi.payment.sign.server.bean.BankCardInfo
import com.didi.payment.sign.viewmodel.PaymentSettingViewModel
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.PayOperations
import com.google.gson.JsonParser
import com.kf.universal.base.cache.InstanceCache
import com.kf.universal.base.holder.ParamsDelegateHolder
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.hybrid.PayHybridModule
import com.kf.universal.base.provider.PayParamsProvider
import com.kf.universal.base.provider.delegate.ParamsDelegate
import com.kf.universal.base.track.PayParamsHolder
import com.kf.universal.base.track.PayTracker
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.util.getInitScrollNumStr
import com.unionpay.tsmservice.data.Amount
import com.unionpay.tsmservice.data.ResponseCodes
import com.unionpay.tsmservice.mi.data.SeAppDetail
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PayPartsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun couponChoiceOfThePayPageGoesBackToItsActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val module = PayHybridModule { activity }
        // select_best_combination arrives as the number 1 and is passed on as an int extra.
        module.selectedCoupon(org.json.JSONObject("""{"coupon_id":"c9","select_best_combination":1}"""), null)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("c9", result.getStringExtra("para_coupons_select"))
        assertEquals(1, result.getIntExtra("para_select_best_combination", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rpcResultsBecomeDataOrErrors() {
        val got = mutableListOf<Any>()
        val callback = HttpCallback(app, UniversalPayParams::class.java, object : PayServiceCallback<UniversalPayParams> {
            override fun onSuccess(t: UniversalPayParams) { got += t.oid }
            override fun onFail(error: Error) { got += "${error.code}:${error.msg}" }
        })
        // A null data leaves the response without a data element.
        fun reply(errno: Int, data: String?) = BaseResponse().apply { this.errno = errno; errmsg = "busy"; this.data = data?.let { JsonParser.parseString(it) } }
        callback.onSuccess(reply(0, """{"oid":"o1"}"""))
        callback.onSuccess(reply(1003, null))
        // A JSON array cannot become UniversalPayParams. It is reported with the same -1 and
        // network-failure text as a transport error, so both entries below are equal.
        callback.onSuccess(reply(0, "[1]"))
        callback.onFailure(IOException("reset"))
        val failed = "-1:" + app.getString(com.kf.universal.pay.onecar.R.string.universal_net_failed)
        assertEquals(listOf("o1", "1003:busy", failed, failed), got)
    }

    @Test
    fun payParamsCarryTheTokenAndEventsTheOrder() {
        assertTrue(PayParamsProvider.getInstance() === InstanceCache.getInstance(PayParamsProvider::class.java))
        // A class the cache does not hold gives null rather than a new instance.
        assertNull(InstanceCache.getInstance(Integer::class.java))
        PayParamsProvider.getInstance().setParamsDelegate(null)
        // Even with no delegate the params map always holds a token, here the empty one.
        assertEquals(hashMapOf<String, Any>("token" to ""), ParamsDelegateHolder.getDelegate().getParams(app))
        PayParamsProvider.getInstance().setParamsDelegate(object : ParamsDelegate {
            override fun getParams(context: android.content.Context) = hashMapOf<String, Any>("oid" to "o2")
            override fun getToken(context: android.content.Context) = "tk"
        })
        // The delegate's token is merged into its params under the key "token".
        assertEquals(hashMapOf<String, Any>("token" to "tk", "oid" to "o2"), ParamsDelegateHolder.getDelegate().getParams(app))

        PayParamsHolder.payParams = UniversalPayParams().apply { oid = "o2"; isPrepay = true; source = 5 }
        PayTracker.trackEvent("pay_page_sw")
        // The order's params carry source 5 while the event is logged with source=1, so the logged
        // source is not that field.
        assertTrue(ShadowLog.getLogsForTag("Omega").any { it.msg.contains("pay_page_sw") && it.msg.contains("source=1") })
        // Cleared so no other test tracks events against these params.
        PayParamsHolder.payParams = null
    }

    @Test
    fun signedCardComesFromTheBillingServerOnlyOnceSigned() {
        val server = DriverApiServer.start(app)
        server.addSession("d1", "tk1")
        // Each load uses a fresh view model and drains the main looper for up to 5 s. It returns
        // null if no card info arrives.
        fun load(token: String): BankCardInfo? {
            val model = PaymentSettingViewModel(app)
            model.tokenLiveData.value = token
            model.loadBankCardInfo()
            val deadline = System.currentTimeMillis() + 5000
            while (model.bankCardInfo.value == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            return model.bankCardInfo.value
        }
        // An unsigned driver still gets card info, just not signed.
        assertFalse(load("tk1")!!.isSigned)
        PayOperations.sign(server, "d1", "Bank A", "1234")
        assertEquals("1234", load("tk1")!!.data.cardSuffix)
        // An unknown token gives unsigned info, not null.
        assertFalse(load("unknown")!!.isSigned)
        server.stop()
    }

    @Test
    fun scrollNumbersAndTsmCodes() {
        // Examples: "10.5" gives "09.4" and "9x" gives "8". A string starting with "." throws.
        assertEquals("09.4", getInitScrollNumStr("10.5"))
        assertEquals("8", getInitScrollNumStr("9x"))
        assertThrows(NumberFormatException::class.java) { getInitScrollNumStr(".5") }
        assertEquals("", ResponseCodes.mapTransCode("0000"))
        assertEquals("00000", ResponseCodes.mapTransCode(null))
        assertEquals("00001", ResponseCodes.mapTransCode("10010"))
        assertEquals("19999", ResponseCodes.mapTransCode("9999"))
        // The "third_party_sdk_" prefix is dropped before the 2 is put in front, so its 0001
        // becomes 20001. A plain code just gets the 2 in front.
        assertEquals("20001", ResponseCodes.mapSdkCode("third_party_sdk_0001"))
        assertEquals("2123456", ResponseCodes.mapSdkCode("123456"))
    }

    @Test
    fun tsmDataCrossAParcelThroughTheirCreators() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(SeAppDetail().apply { appAid = "A0001"; cardStatus = "2" }, 0)
        parcel.writeParcelable(Amount().apply { currencyCode = "156"; amount = "12.50" }, 0)
        // Both objects are read back from position 0 in the order written. The field never set,
        // appName, comes back as null.
        parcel.setDataPosition(0)
        // This local val hides the class's app property for the rest of the test.
        val app = parcel.readParcelable<SeAppDetail>(javaClass.classLoader)!!
        val amount = parcel.readParcelable<Amount>(javaClass.classLoader)!!
        parcel.recycle()
        assertEquals(listOf("A0001", null, "2", "156", "12.50"), listOf(app.appAid, app.appName, app.cardStatus, amount.currencyCode, amount.amount))
        assertEquals(3, SeAppDetail.CREATOR.newArray(3).size)
    }
}
