/*
 * Stand-in for the service container's REST answer; not part of the product.
 */
package com.huawei.bsp.roa.util.restclient;

public class RestfulResponse {
    private int status;

    private String responseContent;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    @Override
    public String toString() {
        return "RestfulResponse[status=" + status + ", content=" + responseContent + "]";
    }
}
