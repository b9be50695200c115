// Stand-in for the NE communication host's Qx description (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

/**
 * One Qx command: named input parts, and outputs whose faults the NE fills.
 */
public class Operation implements Cloneable {
    private final String name;

    private final Input input;

    private final Output[] output;

    public Operation(String name, Input input, Output[] output) {
        this.name = name;
        this.input = input;
        this.output = output;
    }

    public String getName() {
        return name;
    }

    public Input getInput() {
        return input;
    }

    public Output[] getOutput() {
        return output;
    }

    /**
     * A deep copy, so that values set on it stay out of the description.
     */
    @Override
    public Object clone() {
        Part[] parts = new Part[input.getPart().length];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = input.getPart()[i].clone();
        }
        Output[] outputs = new Output[output.length];
        for (int i = 0; i < outputs.length; i++) {
            Fault[] faults = new Fault[output[i].getFault().length];
            for (int j = 0; j < faults.length; j++) {
                faults[j] = new Fault(output[i].getFault()[j].getCode());
            }
            outputs[i] = new Output(faults);
        }
        return new Operation(name, new Input(parts), outputs);
    }
}
