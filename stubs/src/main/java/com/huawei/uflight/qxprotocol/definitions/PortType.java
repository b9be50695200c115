// Stand-in for the NE communication host's Qx description (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

import java.util.LinkedHashMap;
import java.util.Map;

public class PortType {
    private final String name;

    private final Map<String, Operation> operations = new LinkedHashMap<>();

    public PortType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addOperation(Operation operation) {
        operations.put(operation.getName(), operation);
    }

    public Operation getOperation(String operationName) {
        return operations.get(operationName);
    }
}
