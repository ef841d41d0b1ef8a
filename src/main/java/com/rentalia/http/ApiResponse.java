/*
 * Plain holder for the server's JSON reply; fastjson fills the public fields, and callers read
 * them through the getters.
 */
package com.rentalia.http;

/**
 * 服务端的统一返回：success 表示成功与否，message 是说明，data 是结果，类型由回调的类型参数决定。
 */
public class ApiResponse<T> {
    public boolean success;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
