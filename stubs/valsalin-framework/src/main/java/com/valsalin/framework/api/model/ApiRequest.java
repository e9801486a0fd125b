// Stand-in for the framework library's request envelope, which can't be had here.
package com.valsalin.framework.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiRequest<T> {

    private T data;

}
