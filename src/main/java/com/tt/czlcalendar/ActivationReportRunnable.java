/*
 * Carries a splash ad's eCPM so the activation check can be posted as a Runnable; run only
 * forwards it to ActivationReporter.reportActivationIfEligible.
 */
package com.tt.czlcalendar;

import almanac.ActivationReporter;

/**
 * 开屏广告展示后，按展示 eCPM 检查并执行激活回传
 */
public final class ActivationReportRunnable implements Runnable {
    public final int ecpm;

    public ActivationReportRunnable(int ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public void run() {
        ActivationReporter.reportActivationIfEligible(ecpm);
    }
}
