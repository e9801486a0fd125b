// Stand-in for the OA service valsalin-oa: approval workflows, kept in memory.
package com.valsalin.oa.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valsalin.framework.api.model.*;
import com.valsalin.framework.dingtalk.model.OaProcessInstanceInfo;
import com.valsalin.oa.api.WorkFlowApi;
import com.valsalin.oa.api.model.vo.*;
import com.valsalin.oa.model.dto.enums.OaStatusEnum;
import com.valsalin.oa.model.dto.hr.UserDTO;
import com.valsalin.oa.model.dto.workflow.*;
import com.valsalin.oa.model.dto.workflow.formComponent.FormComponentParams;
import com.valsalin.oa.stub.Directory.Person;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import lombok.*;
import org.springframework.web.bind.annotation.*;

@RestController
@RequestMapping("api/oa/workflow/v1")
@RequiredArgsConstructor
public class WorkFlowController implements WorkFlowApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Directory directory;
    private final ObjectMapper objectMapper;
    private final Map<String, Instance> instances = new ConcurrentHashMap<>();
    private final AtomicLong businessIds = new AtomicLong();

    record Instance(OaProcessInstanceInfo info, OaProcessInstanceVO detail, String formJson) {}

    @Override
    public ApiResponse<List<OaWorkflowInfoVO>> getProcessId(ApiRequest<OaOperationCodeDTO> apiRequest) {
        return ApiResponse.success(apiRequest.getData().getOaOperationCodes().stream().filter(directory.processCodes()::containsKey).map(code -> {
            OaWorkflowInfoVO vo = new OaWorkflowInfoVO();
            vo.setOaOperationCode(code);
            vo.setProcessCode(directory.processCodes().get(code));
            return vo;
        }).toList());
    }

    @Override
    public ApiResponse<String> createNewWorkFlow(String formJson, String userJson, String templateType) {
        return ApiResponse.success(start(directory.processCode(templateType), formJson, person(userJson)));
    }

    @Override
    public ApiResponse<String> createOaProcess(ApiRequest<OaProcessDto> apiRequest) {
        OaProcessDto dto = apiRequest.getData();
        return createNewWorkFlow(dto.getFormJson(), dto.getUserJson(), dto.getTemplateType());
    }

    @Override
    public ApiResponse<String> createOaProcessConfig(ApiRequest<FormComponentParams> apiRequest) {
        FormComponentParams params = apiRequest.getData();
        if (!directory.processCodes().containsValue(params.getTemplateCode())) {
            throw new IllegalArgumentException("模板编码不存在!");
        }
        return ApiResponse.success(start(params.getTemplateCode(), params.getFormJson(), null));
    }

    @Override
    public ApiResponse<OaProcessInstanceVO> getWorkFlowDetail(String processInstanceId) {
        return ApiResponse.success(instance(processInstanceId).detail());
    }

    @Override
    public ApiResponse<OaProcessInstanceVO> getOaProcessInstanceRecord(ApiRequest<BasicQueryDto> apiRequest) {
        return getWorkFlowDetail(apiRequest.getData().getProcessInstanceId());
    }

    @Override
    public ApiResponse<OaProcessInstanceInfo> getOaProcessInstanceInfo(ApiRequest<BasicQueryDto> request) {
        return ApiResponse.success(instance(request.getData().getProcessInstanceId()).info());
    }

    @Override
    public ApiResponse<String> getProcessInstanceFile(ApiRequest<ProcessInstanceFileDto> request) {
        String formJson = instance(request.getData().getProcessInstanceId()).formJson();
        return ApiResponse.success(Base64.getEncoder().encodeToString(formJson.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public synchronized ApiResponse<String> terminateWorkFlow(String processInstanceId, String userJson) {
        Instance instance = instance(processInstanceId);
        if (!OaStatusEnum.FLOW_STATUS_RUNNING.getCode().equals(instance.info().getStatus())) {
            throw new IllegalArgumentException("流程不在审批中,不能终止!");
        }
        String now = LocalDateTime.now().format(TIME);
        record(instance.detail(), person(userJson), "终止", now);
        instance.info().setStatus(OaStatusEnum.FLOW_STATUS_TERMINATED.getCode());
        instance.detail().setFinishTimeStr(now);
        return ApiResponse.success(processInstanceId);
    }

    @Override
    public ApiResponse<List<DepartmentVO>> fetchDeptIdListBySalesmanId(Long salesmanId) {
        return departmentsOf(directory.person(p -> p.id().equals(salesmanId)));
    }

    @Override
    public ApiResponse<List<DepartmentVO>> getDeptIdListByUserId(UserDTO userDTO) {
        return departmentsOf(directory.person(p -> p.vo().getUserId().equals(userDTO.getUserId())));
    }

    private ApiResponse<List<DepartmentVO>> departmentsOf(Person person) {
        return ApiResponse.success(directory.departments(d -> person.deptIds().contains(d.vo().getDeptId())));
    }

    @SneakyThrows
    private Person person(String userJson) {
        String userId = objectMapper.readTree(userJson).path("userId").asText();
        return directory.person(p -> p.vo().getUserId().equals(userId));
    }

    private Instance instance(String processInstanceId) {
        return Optional.ofNullable(instances.get(processInstanceId)).orElseThrow(() -> new IllegalArgumentException("流程实例不存在!"));
    }

    private String start(String processCode, String formJson, Person starter) {
        String id = UUID.randomUUID().toString();
        String now = LocalDateTime.now().format(TIME);
        OaProcessInstanceInfo info = new OaProcessInstanceInfo();
        info.setProcessCode(processCode);
        info.setStatus(OaStatusEnum.FLOW_STATUS_RUNNING.getCode());
        info.setBusinessId("OA" + businessIds.incrementAndGet());
        OaProcessInstanceVO detail = new OaProcessInstanceVO();
        detail.setBusinessId(info.getBusinessId());
        detail.setCreateTimeStr(now);
        detail.setOperateRecords(new ArrayList<>());
        if (starter != null) {
            info.setOriginatorUserId(starter.vo().getUserId());
            detail.setCreateUserName(starter.vo().getName());
            record(detail, starter, "发起", now);
        }
        instances.put(id, new Instance(info, detail, formJson));
        return id;
    }

    private static void record(OaProcessInstanceVO detail, Person person, String result, String now) {
        OaProcessInstanceRecordVO record = new OaProcessInstanceRecordVO();
        record.setUserId(person.vo().getUserId());
        record.setOperateUserName(person.vo().getName());
        record.setOperationResult(result);
        record.setOperateTimeStr(now);
        detail.getOperateRecords().add(record);
    }
}
