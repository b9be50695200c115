/*
 * Models one node of a logical expression tree for JSON binding. A node holds a logic operator, an
 * optional simple expression and a list of child nodes of the same type, so nesting can go to any
 * depth. Jackson binds the logOp, simple and complex properties through the annotations on both
 * the fields and the setters. equals, hashCode and toString each use all three values and reach
 * the children through the list's own methods, so each of them walks the whole tree.
 */
package com.huawei.nce.report.sync.topo.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 语义树中的复杂逻辑语句
 */
public class AttributeLogicalExpressModel {
    /**
     * Defaults to "or" when the JSON leaves out logOp.
     */
    @JsonProperty("logOp")
    private String logOp = "or";
    @JsonProperty("simple")
    private AttributeExpressModel simple;
    /**
     * Defaults to an empty list, not null. setComplex can still store null, and equals and
     * hashCode handle that case.
     */
    @JsonProperty("complex")
    private List<AttributeLogicalExpressModel> complex = new ArrayList<>();

    public String getLogOp() {
        return this.logOp;
    }

    public AttributeExpressModel getSimple() {
        return this.simple;
    }

    public List<AttributeLogicalExpressModel> getComplex() {
        return this.complex;
    }

    @JsonProperty("logOp")
    public void setLogOp(String logOp) {
        this.logOp = logOp;
    }

    @JsonProperty("simple")
    public void setSimple(AttributeExpressModel simple) {
        this.simple = simple;
    }

    @JsonProperty("complex")
    public void setComplex(List<AttributeLogicalExpressModel> complex) {
        this.complex = complex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AttributeLogicalExpressModel)) {
            return false;
        }
        AttributeLogicalExpressModel other = (AttributeLogicalExpressModel) o;
        // A subclass that overrides canEqual can refuse to be equal to a base instance, which
        // keeps equals symmetric in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$logOp = getLogOp();
        Object other$logOp = other.getLogOp();
        if (this$logOp == null ? other$logOp != null : !this$logOp.equals(other$logOp)) {
            return false;
        }
        Object this$simple = getSimple();
        Object other$simple = other.getSimple();
        if (this$simple == null ? other$simple != null : !this$simple.equals(other$simple)) {
            return false;
        }
        Object this$complex = getComplex();
        Object other$complex = other.getComplex();
        // List equality compares the children in order using this same equals, so two trees match
        // only when they have the same shape and values.
        return this$complex == null ? other$complex == null : this$complex.equals(other$complex);
    }

    protected boolean canEqual(Object other) {
        return other instanceof AttributeLogicalExpressModel;
    }

    @Override
    public int hashCode() {
        // Example for a default instance with simple left null: result = ((59 + "or".hashCode()) *
        // 59 + 43) * 59 + 1. Each null slot adds 43, and the empty list hashes to 1.
        int PRIME = 59;
        int result = 1;
        Object $logOp = getLogOp();
        result = result * PRIME + ($logOp == null ? 43 : $logOp.hashCode());
        Object $simple = getSimple();
        result = result * PRIME + ($simple == null ? 43 : $simple.hashCode());
        Object $complex = getComplex();
        result = result * PRIME + ($complex == null ? 43 : $complex.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AttributeLogicalExpressModel(logOp=" + getLogOp() + ", simple=" + getSimple() + ", complex=" + getComplex() + ")";
    }
}
