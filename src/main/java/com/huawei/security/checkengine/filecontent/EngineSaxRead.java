/*
 * Builds a dom4j reader whose parser rejects any DOCTYPE and loads no external entities or
 * external DTDs.
 */
package com.huawei.security.checkengine.filecontent;

import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 防XXE的SAX读取器：不允许DTD声明，不加载外部实体
 * 
 */
class EngineSaxRead extends SAXReader {
  EngineSaxRead() {
    try {
      setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      setFeature("http://xml.org/sax/features/external-general-entities", false);
      setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (SAXException e) {
      // Fails construction when the parser does not support one of these features, instead of
      // reading XML with that setting left at its default.
      throw new IllegalStateException("The XML parser cannot refuse DTDs.", e);
    }
  }
}
