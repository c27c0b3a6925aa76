/*
 * Holds an API call's outcome: a status, optional data, a message, and a server code. The
 * factories fix the message to "Success" or "Loading", or take it from the caller for errors. The
 * only factory that sets serverCode is error(int, String, T).
 */
package com.lorvovex.partnerapp.api;

/**
 * Result of an API call: its status, data, message and the server's response code.
 */
public class Resource<T> {
    public final ResourceStatus status;

    public final T data;

    public final String message;

    /**
     * Not final and 0 by default, so it stays 0 unless error(int, String, T) sets it or a caller
     * assigns it later. toString includes it.
     */
    public int serverCode;

    private Resource(ResourceStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Leaves serverCode at 0, so callers cannot tell this error apart from one created with code
     * 0.
     */
    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(ResourceStatus.ERROR, data, msg);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, "Success");
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", serverCode=" + serverCode +
                '}';
    }

    public static <T> Resource<T> error(int serverCode, String msg, T data) {
        return new Resource<>(ResourceStatus.ERROR, data, msg, serverCode);
    }

    /**
     * LOADING can still carry whatever data the caller passes, and its message is always
     * "Loading".
     */
    public static <T> Resource<T> loading(T data) {
        return new Resource<T>(ResourceStatus.LOADING, data, "Loading");
    }

    private Resource(ResourceStatus status, T data, String message, int serverCode) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.serverCode = serverCode;
    }
}
