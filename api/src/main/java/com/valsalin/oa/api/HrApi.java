/*
 * Declares a Spring Cloud OpenFeign client through which callers look up people by mobile number,
 * singly or in a batch, and fetch departments. Feign builds the implementation at runtime and
 * turns each method call into a POST whose body is the serialized DTO argument, with the reply
 * wrapped in ApiResponse.
 */
package com.valsalin.oa.api;

import com.valsalin.framework.api.model.ApiResponse;
import com.valsalin.oa.api.model.vo.DepartmentVO;
import com.valsalin.oa.api.model.vo.PersonVO;
import com.valsalin.oa.exception.global.ExceptionWrapper;
import com.valsalin.oa.model.dto.hr.DepartmentDTO;
import com.valsalin.oa.model.dto.hr.PersonDTO;

import jakarta.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for the "valsalin-oa" service. Each path below is appended to api/oa/hr/v1, and
 * WorkFlowApi uses the same service name.
 */
@FeignClient(name = "valsalin-oa", contextId = "hrApi", path = "api/oa/hr/v1")
public interface HrApi {

    /**
     * Sends one PersonDTO and returns a single PersonVO; the caller supplies the three string
     * arguments, which go out as the Api-AppId, Api-AppKey and Api-Sign request headers.
     */
    @RequestMapping(method = RequestMethod.POST, value = "/get_userid_by_mobile")
    ApiResponse<PersonVO> getUserIdByMobile(@Valid @RequestBody PersonDTO personDto,
                                            @RequestHeader(name = "Api-AppId") String appId,
                                            @RequestHeader(name = "Api-AppKey")String appKey,
                                            @RequestHeader(name = "Api-Sign")String sign) throws ExceptionWrapper;


    /**
     * Batch form of the lookup above, returning a list of PersonVO; it sends no Api-* headers, and
     * its path is spelled with a capital I, so each path must match the server's exactly.
     */
    @RequestMapping(method = RequestMethod.POST, value = "/get_userId_by_mobileList")
    ApiResponse<List<PersonVO>> getUserIdByMobileList(@Valid @RequestBody List<PersonDTO> personDTOs) throws ExceptionWrapper;

    /**
     * Posts a DepartmentDTO and returns a list of DepartmentVO, sending the same three
     * caller-supplied headers as the single-person lookup.
     */
    @RequestMapping(method = RequestMethod.POST, value = "/get_departments")
    ApiResponse<List<DepartmentVO>> getDepartments(@Valid @RequestBody DepartmentDTO departmentDTO,
                                               @RequestHeader(required = true, name = "Api-AppId") String appId,
                                               @RequestHeader(required = true, name = "Api-AppKey")String appKey,
                                               @RequestHeader(required = true, name = "Api-Sign")String sign) throws ExceptionWrapper;


}
