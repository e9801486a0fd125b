/*
 * Declares a Spring Cloud OpenFeign client whose methods each become an HTTP POST to the workflow
 * service and return the reply wrapped in ApiResponse. Two calling styles appear. Most methods
 * send an ApiRequest envelope or a DTO as the JSON body. createNewWorkFlow, getWorkFlowDetail,
 * terminateWorkFlow and fetchDeptIdListBySalesmanId instead pass strings or a Long as query
 * parameters, so formJson and userJson travel as already-serialized JSON text. The interface holds
 * no state and needs no call order, since each method is a standalone request. No method here
 * sends the Api-AppId, Api-AppKey or Api-Sign headers.
 */
package com.valsalin.oa.api;

import com.valsalin.framework.api.model.ApiRequest;
import com.valsalin.framework.api.model.ApiResponse;
import com.valsalin.framework.dingtalk.model.OaProcessInstanceInfo;
import com.valsalin.oa.api.model.vo.DepartmentVO;
import com.valsalin.oa.api.model.vo.OaWorkflowInfoVO;
import com.valsalin.oa.model.dto.hr.UserDTO;
import com.valsalin.oa.model.dto.workflow.BasicQueryDto;
import com.valsalin.oa.model.dto.workflow.OaOperationCodeDTO;
import com.valsalin.oa.model.dto.workflow.OaProcessDto;
import com.valsalin.oa.model.dto.workflow.OaProcessInstanceVO;
import com.valsalin.oa.model.dto.workflow.ProcessInstanceFileDto;
import com.valsalin.oa.model.dto.workflow.formComponent.FormComponentParams;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Every mapping below is resolved against the prefix api/oa/workflow/v1 on the service registered
 * as valsalin-oa, the same name HrApi targets. HrApi sets contextId hrApi, but this client sets
 * none, so Spring Cloud OpenFeign uses the service name itself as this client's context id.
 * Changing either attribute changes which named client configuration applies. Method paths are
 * lowercase snake case except fetch_dept_id_list_by_salesmanId, whose mixed casing is sent exactly
 * as written. Both department lookups return DepartmentVO lists: one is keyed by a UserDTO body,
 * the other by a salesman id.
 */
@FeignClient(name = "valsalin-oa", path = "api/oa/workflow/v1")
public interface WorkFlowApi {

    /**
     * 流程ID
     * 根据任务ID取流程ID
     *
     * @param apiRequest
     * @return
     */
    @PostMapping("/get_process_id")
    ApiResponse<List<OaWorkflowInfoVO>> getProcessId(@RequestBody ApiRequest<OaOperationCodeDTO> apiRequest);

    /**
     * 新建OA流程,模版类型进行传输
     *
     * @param formJson
     * @param userJson
     * @param templateType
     * @return
     */
    @RequestMapping(method = RequestMethod.POST, value = "/create_work_flow")
    ApiResponse<String> createNewWorkFlow(@NotBlank(message = "formJson不能为空!") @RequestParam("formJson") String formJson,
                                          @NotBlank(message = "userJson不能为空!") @RequestParam("userJson") String userJson,
                                          @NotBlank(message = "templateType不能为空!") @RequestParam("templateType") String templateType);


    /**
     * 新建OA流程
     *
     * @param apiRequest
     * @return
     */
    @RequestMapping(method = RequestMethod.POST, value = "/create_oa_process")
    ApiResponse<String> createOaProcess(@RequestBody ApiRequest<OaProcessDto> apiRequest);

    /**
     * 自定义模版配置,传入组件名称和相对应的值
     * 有对应关系的组件名称和值 值需要与组件对应
     *
     * @param apiRequest
     * @return
     */
    @RequestMapping(method = RequestMethod.POST, value = "/create_template_process")
    ApiResponse<String> createOaProcessConfig(@RequestBody ApiRequest<FormComponentParams> apiRequest);

    /**
     * 获取流程实例详情
     */
    @RequestMapping(method = RequestMethod.POST, value = "/work_flow_detail")
    @Validated
    ApiResponse<OaProcessInstanceVO> getWorkFlowDetail(@NotBlank(message = "processInstanceId不能为空!") @RequestParam("processInstanceId") String processInstanceId);

    /**
     * 查询oa审批流实例记录
     *
     * @param apiRequest
     * @return
     */
    @RequestMapping(method = RequestMethod.POST, value = "/get_oa_process_instance_record")
    ApiResponse<OaProcessInstanceVO> getOaProcessInstanceRecord(@RequestBody ApiRequest<BasicQueryDto> apiRequest);

    /**
     * 获取审批流程实例详情
     *
     * @param request
     * @return
     */
    @RequestMapping(method = RequestMethod.POST, value = "/get_oa_process_instance_info")
    ApiResponse<OaProcessInstanceInfo> getOaProcessInstanceInfo(@RequestBody ApiRequest<BasicQueryDto> request);

    /**
     * 根据流程实例id 下载oa文件流
     */
    @RequestMapping(method = RequestMethod.POST, value = "/get_process_instance_file")
    ApiResponse<String> getProcessInstanceFile(@RequestBody ApiRequest<ProcessInstanceFileDto> request);

    /**
     * 终止钉钉审批流
     */
    @RequestMapping(method = RequestMethod.POST, value = "/work_flow_end")
    @Validated
    ApiResponse<String> terminateWorkFlow(@NotBlank(message = "processInstanceId不能为空!") @RequestParam("processInstanceId") String processInstanceId,
                                          @NotBlank(message = "userJson不能为空!") @RequestParam("userJson") String userJson);


    /**
     * 根据业务员id查询部门ID列表
     *
     * @param salesmanId
     * @return
     */
    @RequestMapping(method = RequestMethod.POST, value = "/fetch_dept_id_list_by_salesmanId")
    @Validated
    ApiResponse<List<DepartmentVO>> fetchDeptIdListBySalesmanId(@NotNull(message = "业务员ID不能用空!") @RequestParam("salesmanId") Long salesmanId);


    /**
     * 根据用户信息查询部门ID列表
     *
     * @param userDTO
     * @return
     */
    @PostMapping("/get_dept_id_list_by_user_id")
    ApiResponse<List<DepartmentVO>> getDeptIdListByUserId(@RequestBody UserDTO userDTO);

}
