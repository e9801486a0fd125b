/*
 * Lombok @Data bean holding a person's userId, name and mobile.
 */
package com.valsalin.oa.api.model.vo;

import lombok.Data;

@Data
public class PersonVO {

    private String userId;
    private String name;
    private String mobile;

}
