// Stand-in for the OA service valsalin-oa: its people and departments.
package com.valsalin.oa.stub;

import com.valsalin.framework.api.model.ApiResponse;
import com.valsalin.oa.api.HrApi;
import com.valsalin.oa.api.model.vo.*;
import com.valsalin.oa.model.dto.hr.*;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.web.bind.annotation.*;

@RestController
@RequestMapping("api/oa/hr/v1")
@RequiredArgsConstructor
public class HrController implements HrApi {

    private final Directory directory;

    @Override
    public ApiResponse<PersonVO> getUserIdByMobile(PersonDTO personDto, String appId, String appKey, String sign) {
        return ApiResponse.success(directory.person(p -> p.vo().getMobile().equals(personDto.getMobile())).vo());
    }

    @Override
    public ApiResponse<List<PersonVO>> getUserIdByMobileList(List<PersonDTO> personDTOs) {
        List<String> mobiles = personDTOs.stream().map(PersonDTO::getMobile).toList();
        return ApiResponse.success(directory.people().stream().map(Directory.Person::vo).filter(p -> mobiles.contains(p.getMobile())).toList());
    }

    @Override
    public ApiResponse<List<DepartmentVO>> getDepartments(DepartmentDTO departmentDTO, String appId, String appKey, String sign) {
        return ApiResponse.success(directory.departments(d -> d.parentId().equals(departmentDTO.getDeptId())));
    }
}
