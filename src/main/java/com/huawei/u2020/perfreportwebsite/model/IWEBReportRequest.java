/*
 * JSON request carrying a pair of chunk indexes, one for the column and one for the row, which
 * Jackson binds straight to the private fields.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * Getters and setters are hidden from Jackson and unknown keys are ignored, so renaming an
 * accessor does not change the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class IWEBReportRequest {

  /**
   * Both indexes default to 0 when missing from the JSON, and no annotation here restricts them to
   * non-negative values.
   */
  @Valid
  @JsonProperty("chunkedColIndex")
  private long chunkedColIndex = 0L;

  @Valid
  @JsonProperty("chunkedRowIndex")
  private long chunkedRowIndex = 0L;

  /**
   * 分块列索引
   *
   * @return chunkedColIndex
   **/
  @JsonProperty("chunkedColIndex")
  public long getChunkedColIndex() {
    return chunkedColIndex;
  }

  public void setChunkedColIndex(long chunkedColIndex) {
    this.chunkedColIndex = chunkedColIndex;
  }


  /**
   * 分块行索引
   *
   * @return chunkedRowIndex
   **/
  @JsonProperty("chunkedRowIndex")
  public long getChunkedRowIndex() {
    return chunkedRowIndex;
  }

  public void setChunkedRowIndex(long chunkedRowIndex) {
    this.chunkedRowIndex = chunkedRowIndex;
  }

}
