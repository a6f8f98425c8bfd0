/*
 * Routes report calls from the ReportService interface to the static SecurityReportHelper, which
 * forwards them to the security SDK's SecurityWrapper. The ServiceProvider annotation registers
 * this class as the ReportService implementation. reportEvent must run first, because it is the
 * call that initialises the SDK. The order reports and getSecureParam delegate one-to-one. Stop,
 * custom-event and touch-event calls go through a separate SecureReport object.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.ReportEvent;
import com.didi.sdk.business.api.ReportService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registers this class against ReportService so the service-provider lookup can build it through
 * the no-argument constructor.
 */
@ServiceProvider(ReportService.class)
public class SecurityReportAdapter implements ReportService {

    /**
     * Created once per adapter, so every getSecureReport call on the same adapter returns the same
     * instance.
     */
    private final SecureReport secureReport;

    public SecurityReportAdapter() {
        this.secureReport = new SecureReportImpl();
    }

    /**
     * Reports no event itself; it initialises the SDK. isCommercial true selects COM mode, false
     * selects UNCOM.
     */
    @Override
    public void reportEvent(ReportEvent reportEvent) {
        SecurityReportHelper.init(reportEvent.getApplication(), reportEvent.isCommercial());
    }

    @Override
    public void reportGrabOrderJoin(String orderId) {
        SecurityReportHelper.reportGrabOrderJoin(orderId);
    }

    @Override
    public void reportGrabOrder(String orderId) {
        SecurityReportHelper.reportGrabOrder(orderId);
    }

    @Override
    public void reportRefuseOrder(String orderId) {
        SecurityReportHelper.reportRefuseOrder(orderId);
    }

    @Override
    public void reportSpeedOrder(String orderId) {
        SecurityReportHelper.reportSpeedOrder(orderId);
    }

    @Override
    public void reportStartCharge(String orderId) {
        SecurityReportHelper.reportStartCharge(orderId);
    }

    @Override
    public void reportStopCharge(String orderId) {
       SecurityReportHelper.reportStopCharge(orderId);
    }

    @Override
    public String getSecureParam(String url) {
        return SecurityReportHelper.getSecureParam(url);
    }

    @Override
    public SecureReport getSecureReport() {
        return secureReport;
    }

    /**
     * Holds no fields, so all instances act on the same static SecurityWrapper state.
     */
    static class SecureReportImpl implements  SecureReport {
        @Override
        public void stop() {
            SecurityReportHelper.stop();
        }

        @Override
        public void reportCustomEvent(String msg) {
            SecurityReportHelper.reportCustomEvent(msg);
        }

        @Override
        public void reportTouchEvent(MotionEvent event) {
            SecurityReportHelper.reportTouchEvent(event);
        }
    }

}
