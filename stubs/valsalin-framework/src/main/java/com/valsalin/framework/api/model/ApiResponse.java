// Stand-in for the framework library's response envelope, which can't be had here.
package com.valsalin.framework.api.model;

import lombok.Data;

@Data
public class ApiResponse<T> {

    private Integer code;
    private String msg;
    private T data;

    public static <T> ApiResponse<T> success(T data) {
        ApiResponse<T> response = new ApiResponse<>();
        response.setCode(200);
        response.setData(data);
        return response;
    }

    public static <T> ApiResponse<T> fail(String msg) {
        ApiResponse<T> response = new ApiResponse<>();
        response.setCode(500);
        response.setMsg(msg);
        return response;
    }
}
