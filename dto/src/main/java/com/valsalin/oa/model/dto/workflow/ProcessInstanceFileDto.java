/*
 * Lombok @Data request bean naming a process instance by processInstanceId.
 */
package com.valsalin.oa.model.dto.workflow;

import lombok.Data;

@Data
public class ProcessInstanceFileDto {

    private String processInstanceId;

}
