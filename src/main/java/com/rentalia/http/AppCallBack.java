package com.rentalia.http;

/**
 * 请求回调，都在主线程执行：收到返回时先 next 再 complete，请求失败时只调 error。
 */
public interface AppCallBack<T> {
    void next(T response);

    /**
     * complete is not called after error, so cleanup has to happen in both.
     */
    void error(Throwable e);

    void complete();
}
