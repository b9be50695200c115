/*
 * Checks an XML upload by parsing it as UTF-8 with EngineSaxRead, treating any parse or read error
 * as a failed check. It declines with NotCheckContentException when no rule is given or the rule
 * permits DTDs.
 */
package com.huawei.security.checkengine.filecontent;

import com.huawei.security.checkengine.bean.BadRequestDefinition;
import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.commons.io.input.CloseShieldInputStream;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * xml文件内容安全检查
 * 
 */
public class XMLContentCheck implements FileContentCheckInterface {
  private static final Logger LOG = LoggerFactory.getLogger(XMLContentCheck.class);

  @Override
  public void checkFileContent(final InputStream fileContent, final BadRequestDefinition checkRule,
      final boolean closeInputStream, final Properties overrideProps)
      throws MultipartCheckException, NotCheckContentException {
    // Unlike the archive checks, a missing rule means unchecked rather than failed.
    if (checkRule == null) {
      throw new NotCheckContentException("Failed to find check rules with right type.");
    }

    if (checkRule.isPermissionDTD()) {
      LOG.error("[WSF-CheckEngine] PermissionDTD is {}, checkengine don't check xml content.",
          checkRule.isPermissionDTD());
      throw new NotCheckContentException(
          "Check engine can not check xml content in DTD permission environment");
    }

    // The close shield stops closing the reader from closing the caller's stream; that happens
    // only in the finally block when requested.
    try (Reader reader =
        new InputStreamReader(CloseShieldInputStream.wrap(fileContent), StandardCharsets.UTF_8)) {
      // 读取数据
      EngineSaxRead sax = new EngineSaxRead();
      sax.read(reader);
    } catch (DocumentException | IOException e) {
      LOG.error("[WSF-CheckEngine] {}, rule file name: 2B_XML_XXE.ce.", checkRule.getDescription());
      throw new MultipartCheckException("Checking xml file failed.", e);
    } finally {
      if (closeInputStream) {
        try {
          fileContent.close();
        } catch (IOException e) {
          LOG.error("[WSF-CheckEngine] Close inputStream fail.");
        }
      }
    }
  }

}
