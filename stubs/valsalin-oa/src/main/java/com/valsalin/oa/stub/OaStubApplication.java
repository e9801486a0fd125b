// Stand-in for the OA service valsalin-oa: answers every call of HrApi and WorkFlowApi.
package com.valsalin.oa.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valsalin.framework.api.model.ApiResponse;

import java.io.IOException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.*;

@SpringBootApplication
@RestControllerAdvice
public class OaStubApplication {

    public static void main(String[] args) {
        SpringApplication.run(OaStubApplication.class, args);
    }

    @Bean
    Directory directory(ObjectMapper objectMapper) throws IOException {
        return objectMapper.readValue(new ClassPathResource("directory.json").getInputStream(), Directory.class);
    }

    @ExceptionHandler(IllegalArgumentException.class)
    ApiResponse<Void> fail(IllegalArgumentException e) {
        return ApiResponse.fail(e.getMessage());
    }
}
