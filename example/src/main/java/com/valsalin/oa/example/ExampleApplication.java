/*
 * Spring Boot client whose only work is a CommandLineRunner bean that Spring calls once the
 * context has started. The runner chains three calls through the HrApi and WorkFlowApi Feign
 * clients: the first resolves a mobile to a userId, the second starts a workflow for that userId,
 * and the third looks up the new instance by the id that the second call returned.
 */
package com.valsalin.oa.example;

import com.valsalin.framework.api.model.ApiRequest;
import com.valsalin.oa.api.HrApi;
import com.valsalin.oa.api.WorkFlowApi;
import com.valsalin.oa.model.dto.hr.PersonDTO;
import com.valsalin.oa.model.dto.workflow.BasicQueryDto;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

// Arguments: a mobile and a template type. Starts a workflow for that person and prints its record.
@SpringBootApplication
@EnableFeignClients(clients = {HrApi.class, WorkFlowApi.class})
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    CommandLineRunner startWorkFlow(HrApi hrApi, WorkFlowApi workFlowApi) {
        // Positional arguments only: if fewer than two are given, args[0] or args[1] throws
        // ArrayIndexOutOfBoundsException.
        return args -> {
            PersonDTO person = new PersonDTO();
            person.setMobile(args[0]);
            // appId, appKey and sign are fixed literals, and the userId is read straight from the
            // response data.
            String userId = hrApi.getUserIdByMobile(person, "example-app", "example-key", "example-sign").getData().getUserId();
            BasicQueryDto query = new BasicQueryDto();
            // The user JSON is built by concatenation as {"userId":"..."}, and the response data,
            // the new process instance id, becomes the query key for the record lookup.
            query.setProcessInstanceId(workFlowApi.createNewWorkFlow("{}", "{\"userId\":\"" + userId + "\"}", args[1]).getData());
            System.out.println(workFlowApi.getOaProcessInstanceRecord(new ApiRequest<>(query)).getData());
        };
    }
}
