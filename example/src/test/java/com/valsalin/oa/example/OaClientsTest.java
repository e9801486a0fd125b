/*
 * Integration tests that start the OaStubApplication web server on a free port, and then start
 * ExampleApplication as a non-web client pointed at it. All other tests call the server through
 * the client's Feign beans. Both contexts start once in @BeforeAll and are shared, so workflow
 * instances created by one test stay in the server's memory for the rest. Each test therefore
 * starts its own instances through start() and reads them back only by the ids returned. Output
 * capture lets one test check what the example runner printed while the client context started.
 */
package com.valsalin.oa.example;

import static org.assertj.core.api.Assertions.*;

import com.valsalin.framework.api.model.ApiRequest;
import com.valsalin.oa.api.*;
import com.valsalin.oa.api.model.vo.*;
import com.valsalin.oa.model.dto.hr.*;
import com.valsalin.oa.model.dto.workflow.*;
import com.valsalin.oa.model.dto.workflow.formComponent.FormComponentParams;
import com.valsalin.oa.stub.OaStubApplication;
import feign.FeignException;

import java.util.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.*;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.system.*;

@ExtendWith(OutputCaptureExtension.class)
class OaClientsTest {

    static HrApi hrApi;
    static WorkFlowApi workFlowApi;

    @BeforeAll
    static void start() {
        // --server.port=0 lets the server pick a free port; the port it actually got is read back
        // from local.server.port.
        var oa = SpringApplication.run(OaStubApplication.class, "--server.port=0");
        // The runner gets mobile 13800000002 and template type EXPENSE, and the property registers
        // the server's URL as instance 0 of service valsalin-oa in Spring Cloud's simple discovery
        // client.
        var client = new SpringApplicationBuilder(ExampleApplication.class).web(WebApplicationType.NONE).run("13800000002", "EXPENSE",
                "--spring.cloud.discovery.client.simple.instances.valsalin-oa[0].uri=http://localhost:" + oa.getEnvironment().getProperty("local.server.port"));
        // These beans come from the client context, so each call goes over HTTP to the server
        // rather than into the controllers directly.
        hrApi = client.getBean(HrApi.class);
        workFlowApi = client.getBean(WorkFlowApi.class);
    }

    static PersonDTO person(String mobile) {
        PersonDTO dto = new PersonDTO();
        dto.setMobile(mobile);
        return dto;
    }

    static String user(String userId) {
        return "{\"userId\":\"" + userId + "\"}";
    }

    /**
     * Starts a LEAVE workflow with form {"days":2} for the given user and returns the new process
     * instance id.
     */
    static String start(String userId) {
        return workFlowApi.createNewWorkFlow("{\"days\":2}", user(userId), "LEAVE").getData();
    }

    static ApiRequest<BasicQueryDto> query(String processInstanceId) {
        BasicQueryDto dto = new BasicQueryDto();
        dto.setProcessInstanceId(processInstanceId);
        return new ApiRequest<>(dto);
    }

    @Test
    void examplePrintsTheRecordOfTheWorkflowItStarted(CapturedOutput output) {
        // The runner ran during start(): mobile 13800000002 resolved to u002, and the printed
        // record holds a businessId that begins with OA.
        assertThat(output).contains("businessId=OA", "userId=u002");
    }

    @Test
    void getUserIdByMobileFindsThePersonOrFails() throws Exception {
        assertThat(hrApi.getUserIdByMobile(person("13800000001"), "app", "key", "sign").getData().getUserId()).isEqualTo("u001");
        // An unknown mobile raises no FeignException; the server's IllegalArgumentException
        // handler answers normally with a body whose code is 500.
        assertThat(hrApi.getUserIdByMobile(person("13900000000"), "app", "key", "sign").getCode()).isEqualTo(500);
    }

    @Test
    void getUserIdByMobileListSkipsUnknownMobiles() throws Exception {
        // The list lookup filters rather than fails: of the two mobiles only 13800000003 is known,
        // so exactly one name comes back.
        assertThat(hrApi.getUserIdByMobileList(List.of(person("13800000003"), person("13900000000"))).getData()).extracting(PersonVO::getName).containsExactly("王五");
    }

    @Test
    void getDepartmentsListsTheChildDepartments() throws Exception {
        DepartmentDTO dto = new DepartmentDTO();
        dto.setDeptId(1L);
        // The departments are matched on parentId equal to 1 and come back in the server's
        // directory order.
        assertThat(hrApi.getDepartments(dto, "app", "key", "sign").getData()).extracting(DepartmentVO::getName).containsExactly("销售部", "财务部");
    }

    @Test
    void getProcessIdMapsKnownOperationCodes() {
        OaOperationCodeDTO dto = new OaOperationCodeDTO();
        dto.setOaOperationCodes(List.of("LEAVE", "UNKNOWN"));
        // UNKNOWN has no process code and is dropped without an error, so only LEAVE's entry
        // remains.
        assertThat(workFlowApi.getProcessId(new ApiRequest<>(dto)).getData()).extracting(OaWorkflowInfoVO::getProcessCode).containsExactly("PROC-LEAVE");
    }

    @Test
    void createNewWorkFlowStartsARunningInstance() {
        // A new instance starts as RUNNING, with its originator taken from the userId in the user
        // JSON.
        var info = workFlowApi.getOaProcessInstanceInfo(query(start("u001"))).getData();
        assertThat(List.of(info.getProcessCode(), info.getStatus(), info.getOriginatorUserId())).containsExactly("PROC-LEAVE", "RUNNING", "u001");
    }

    @Test
    void createOaProcessIsStartedByTheUser() {
        OaProcessDto dto = new OaProcessDto();
        dto.setFormJson("{}");
        dto.setUserJson(user("u003"));
        dto.setTemplateType("EXPENSE");
        String id = workFlowApi.createOaProcess(new ApiRequest<>(dto)).getData();
        // createOaProcess forwards the same three values from a DTO, and the instance's
        // createUserName is the starter's name.
        assertThat(workFlowApi.getWorkFlowDetail(id).getData().getCreateUserName()).isEqualTo("王五");
    }

    @Test
    void createOaProcessConfigTakesOnlyKnownTemplateCodes() {
        FormComponentParams params = new FormComponentParams();
        params.setFormJson("{}");
        // This call takes a process code, not a template type. PROC-EXPENSE is accepted, while
        // EXPENSE is not among the known process codes and gives code 500.
        params.setTemplateCode("PROC-EXPENSE");
        String id = workFlowApi.createOaProcessConfig(new ApiRequest<>(params)).getData();
        assertThat(workFlowApi.getOaProcessInstanceInfo(query(id)).getData().getProcessCode()).isEqualTo("PROC-EXPENSE");
        params.setTemplateCode("EXPENSE");
        assertThat(workFlowApi.createOaProcessConfig(new ApiRequest<>(params)).getCode()).isEqualTo(500);
    }

    @Test
    void getOaProcessInstanceRecordHoldsTheStartersRecordOrFails() {
        OaProcessInstanceVO detail = workFlowApi.getOaProcessInstanceRecord(query(start("u002"))).getData();
        // createTimeStr follows the yyyy-MM-dd HH:mm:ss pattern.
        assertThat(detail.getCreateTimeStr()).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
        // A freshly started instance holds just one record, the starter's.
        assertThat(detail.getOperateRecords()).extracting(OaProcessInstanceRecordVO::getOperateUserName).containsExactly("李四");
        // An unknown instance id gives code 500, not an exception.
        assertThat(workFlowApi.getOaProcessInstanceRecord(query("none")).getCode()).isEqualTo(500);
    }

    @Test
    void getProcessInstanceFileIsTheFormInBase64() {
        ProcessInstanceFileDto dto = new ProcessInstanceFileDto();
        dto.setProcessInstanceId(start("u001"));
        // The file is the stored form JSON in UTF-8 Base64, so decoding gives back exactly the
        // {"days":2} that start() sent.
        assertThat(Base64.getDecoder().decode(workFlowApi.getProcessInstanceFile(new ApiRequest<>(dto)).getData())).asString().isEqualTo("{\"days\":2}");
    }

    @Test
    void terminateWorkFlowEndsARunningInstanceOnce() {
        String id = start("u001");
        // u002 terminates the instance that u001 started.
        workFlowApi.terminateWorkFlow(id, user("u002"));
        OaProcessInstanceVO detail = workFlowApi.getWorkFlowDetail(id).getData();
        assertThat(detail.getFinishTimeStr()).isNotNull();
        // Records are appended in order: the starter's record, then the terminator's.
        assertThat(detail.getOperateRecords()).extracting(OaProcessInstanceRecordVO::getUserId).containsExactly("u001", "u002");
        assertThat(workFlowApi.getOaProcessInstanceInfo(query(id)).getData().getStatus()).isEqualTo("TERMINATED");
        // A second termination gives code 500 because the status is no longer RUNNING.
        assertThat(workFlowApi.terminateWorkFlow(id, user("u002")).getCode()).isEqualTo(500);
    }

    @Test
    void fetchDeptIdListBySalesmanId() {
        // Salesman 2 is matched on the person's numeric id, and that person's departments 2 and 3
        // come back in directory order.
        assertThat(workFlowApi.fetchDeptIdListBySalesmanId(2L).getData()).extracting(DepartmentVO::getDeptId).containsExactly(2L, 3L);
    }

    @Test
    void getDeptIdListByUserId() {
        UserDTO dto = new UserDTO();
        dto.setUserId("u003");
        // The departments are found through the person whose userId is u003, and exactly one
        // department name comes back.
        assertThat(workFlowApi.getDeptIdListByUserId(dto).getData()).extracting(DepartmentVO::getName).containsExactly("财务部");
    }

    @Test
    void blankFieldsAreAnswered400() {
        // A blank template type and an empty mobile are refused with HTTP 400, which Feign raises
        // as FeignException.BadRequest rather than returning a body with code 500.
        assertThatThrownBy(() -> workFlowApi.createNewWorkFlow("{}", user("u001"), " ")).isInstanceOf(FeignException.BadRequest.class);
        assertThatThrownBy(() -> hrApi.getUserIdByMobile(person(""), "app", "key", "sign")).isInstanceOf(FeignException.BadRequest.class);
    }
}
