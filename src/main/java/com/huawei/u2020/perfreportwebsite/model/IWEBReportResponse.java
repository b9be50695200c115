/*
 * JSON response carrying an isShow flag plus a pair of chunk indexes with the same keys as
 * IWEBReportRequest. It is serialised from the fields, and unknown keys are ignored on read.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class IWEBReportResponse {

  /**
   * isShow defaults to false, so a response built without calling setIsShow reports the flag as
   * off.
   */
  @Valid
  @JsonProperty("isShow")
  private boolean isShow = false;

  /**
   * The indexes default to 0; any link between them and the request's indexes depends on the code
   * that fills this object.
   */
  @Valid
  @JsonProperty("chunkedColIndex")
  private long chunkedColIndex = 0L;

  @Valid
  @JsonProperty("chunkedRowIndex")
  private long chunkedRowIndex = 0L;

  /**
   * 非图形化方式是否显示
   *
   * @return isShow
   **/
  @JsonProperty("isShow")
  public boolean getIsShow() {
    return isShow;
  }

  public void setIsShow(boolean isShow) {
    this.isShow = isShow;
  }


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
