/*
 * Holds one API reply: a status code, a message and a payload typed by T.
 */
package app.base;

import java.io.Serializable;

/**
 * 接口通用返回：code 为 0 表示成功，data 为数据
 */
public final class ApiResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
