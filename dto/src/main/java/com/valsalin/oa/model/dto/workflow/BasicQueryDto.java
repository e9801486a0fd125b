/*
 * Lombok-generated accessors wrap a single process instance identifier.
 */
package com.valsalin.oa.model.dto.workflow;

import lombok.Data;

@Data
public class BasicQueryDto {

    private String processInstanceId;

}
