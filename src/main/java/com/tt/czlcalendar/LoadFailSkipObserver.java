/*
 * The timer's first value calls CSJSplashActivity.jumpToMain. Errors and completion do nothing.
 */
package com.tt.czlcalendar;

import androidx.annotation.NonNull;

import io.reactivex.observers.DisposableObserver;

/**
 *  csj开屏广告加载失败后延时跳转主页
 */
public final class LoadFailSkipObserver extends DisposableObserver<Long> {

        @Override public void onError(Throwable e) {}

        @Override public void onComplete() {}

        @Override
        public void onNext(@NonNull Long aLong) {
            CSJSplashActivity.jumpToMain();
        }
    }
