// Stand-in for the OA service valsalin-oa: the directory it reads from directory.json.
package com.valsalin.oa.stub;

import com.valsalin.oa.api.model.vo.DepartmentVO;
import com.valsalin.oa.api.model.vo.PersonVO;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public record Directory(List<Person> people, List<Dept> departments, Map<String, String> processCodes) {

    public record Person(Long id, List<Long> deptIds, PersonVO vo) {}

    public record Dept(Long parentId, DepartmentVO vo) {}

    Person person(Predicate<Person> match) {
        return people.stream().filter(match).findFirst().orElseThrow(() -> new IllegalArgumentException("人员不存在!"));
    }

    List<DepartmentVO> departments(Predicate<Dept> match) {
        return departments.stream().filter(match).map(Dept::vo).toList();
    }

    String processCode(String templateType) {
        return Optional.ofNullable(processCodes.get(templateType)).orElseThrow(() -> new IllegalArgumentException("模板类型不存在!"));
    }
}
