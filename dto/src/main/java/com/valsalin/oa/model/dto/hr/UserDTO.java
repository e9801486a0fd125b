/*
 * Lombok @Data bean holding a single userId string.
 */
package com.valsalin.oa.model.dto.hr;

import lombok.Data;

@Data
public class UserDTO {

    private String userId;

}
