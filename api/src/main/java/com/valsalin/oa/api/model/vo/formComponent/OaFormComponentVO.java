/*
 * Lombok @Data bean holding a single componentName string.
 */
package com.valsalin.oa.api.model.vo.formComponent;

import lombok.Data;

@Data
public class OaFormComponentVO {

    private String componentName;

}
