/*
 * Lombok @Data bean holding a department's deptId and name.
 */
package com.valsalin.oa.api.model.vo;

import lombok.Data;

@Data
public class DepartmentVO {

    private Long deptId;
    private String name;

}
