/*
 * Lombok @Data bean holding a single componentName string.
 */
package com.valsalin.oa.model.dto.workflow.formComponent;

import lombok.Data;

@Data
public class OaFormComponentDTO {

    private String componentName;

}
