/*
 * Turns certificate files on disk into PresetedCertInfo objects and reads a keystore password from
 * an XML configuration file, all through one shared instance behind a private constructor. Both
 * certificate getters go through readCertContentFromFile, which Base64-encodes the raw file bytes.
 * Each getter returns null when the path is empty, missing or unreadable. getStorePassFromXml
 * works apart from the getters and picks its XPath from the certificate name and the process name.
 */
package com.huawei.ncepms.common.sslcert.service.impl;

import com.huawei.ncepms.common.model.PresetedCertInfo;
import com.huawei.ncepms.common.sslcert.service.ReadCertFile;
import com.huawei.ncepms.common.util.http.ssl.SecurityUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class ReadCertFileImpl implements ReadCertFile {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReadCertFileImpl.class);
    private static final ReadCertFile INST = new ReadCertFileImpl();

    private ReadCertFileImpl() {
    }

    public static ReadCertFile getInstance() {
        return INST;
    }

    /**
     * 获取证书
     */
    @Override
    public PresetedCertInfo getKeyStoreInfo(String filePath, char[] passEncode, String keyStoreName) {
        LOGGER.info("Begin getKeyStoreInfo");
        // An empty or null encoded password ends the call before the file is read, so no key cert
        // is built without a password.
        if (null == passEncode || passEncode.length == 0) {
            LOGGER.warn("This passEncode is empty.");
            return null;
        }
        String content = readCertContentFromFile(filePath);
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        // The decoded password is set as both the key password and the store password of the
        // returned PKCS12 entry.
        char[] pass = SecurityUtils.decode(passEncode);
        PresetedCertInfo cert = new PresetedCertInfo();
        cert.setCertName(keyStoreName);
        cert.setCertType("KEY");
        cert.setFileFormat("PKCS12");
        cert.setKeyPass(pass);
        cert.setStorePass(pass);
        cert.setContent(content);
        LOGGER.info("End get cert infto from {} file", keyStoreName);
        return cert;
    }

    /**
     * 获取证书
     */
    @Override
    public PresetedCertInfo getTrustCertInfo(String filePath) {
        // Unlike getKeyStoreInfo, no password is needed, and the name trust.cer, type TRUST and
        // format PEM are fixed whatever file is read.
        String content = readCertContentFromFile(filePath);
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        PresetedCertInfo presetedCertInfo = new PresetedCertInfo();
        presetedCertInfo.setCertName("trust.cer");
        presetedCertInfo.setCertType("TRUST");
        presetedCertInfo.setFileFormat("PEM");
        presetedCertInfo.setContent(content);
        return presetedCertInfo;
    }

    /**
     * 读证书文件内容
     */
    private String readCertContentFromFile(String filePath) {
        // Returns null for an empty path or a file that does not exist; an existing empty file
        // yields an empty string, which both callers also treat as absent.
        if (StringUtils.isEmpty(filePath) || !Paths.get(filePath).toFile().exists()) {
            LOGGER.error("readCertContentFromFile failed : invalid filePath<{}>.", filePath);
            return null;
        }

        String certContent = null;

        try {
            // Encoding the whole file as Base64 lets binary keystores and text certificates travel
            // in the same String field.
            certContent = Base64.encodeBase64String(FileUtils.readFileToByteArray(Paths.get(filePath).toFile()));
        } catch (IOException e) {
            LOGGER.error("readCertContentFromFile failed. message:{}", e);
        }
        return certContent;
    }

    /**
     * 从xml文件中获取证书密码
     */
    @Override
    public char[] getStorePassFromXml(String xmlFilePath, String name, String processName) throws DocumentException {
        LOGGER.info("Enter getStorePassFromXml");
        LOGGER.info("xmlPath {},processName {}", xmlFilePath, processName);
        if (StringUtils.isEmpty(xmlFilePath) || !Paths.get(xmlFilePath).toFile().exists()) {
            LOGGER.error("readCertContentFromFile failed : invalid filePath<{}>.", xmlFilePath);
            return null;
        }
        String passEncode = null;
        String nodeAttr = "client";
        // nodeAttr becomes server when name is contained in the text server.p12, for example
        // server.p12 itself or server; a name such as client.p12 keeps client. A null name throws
        // NullPointerException here.
        if ("server.p12".contains(name)) {
            nodeAttr = "server";
        }
        try {
            File file = new File(xmlFilePath);
            if (file.exists()) {
                SAXReader reader = SAXReader.createDefault();
                // Refusing DOCTYPE declarations stops the parser from resolving external entities;
                // if the parser rejects this feature, the SAXException is caught below and null is
                // returned.
                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Document document = reader.read(file);

                String path = "//CERT[@certtype='" + nodeAttr + "']//PARA[@name='storePassword']";
                // For proxy processes the password sits under a keyStore DESC element, so this
                // path replaces the certtype-based one built above.
                if (processName.contains("pms_collector_proxy")) {
                    path = "//DESC[@descname='keyStore']//PARA[@name='storePassword']";
                }

                Node node = document.selectSingleNode(path);
                // A missing node returns null, while a document that cannot be read throws
                // DocumentException to the caller.
                if (node == null) {
                    return null;
                }
                Element element = (Element) node;
                passEncode = element.attributeValue("value");
                if (StringUtils.isEmpty(passEncode)) {
                    LOGGER.warn("Can not find passEncode from xml");
                }
            }
            LOGGER.info("End getStorePassFromXml");
        } catch (SAXException e) {
            LOGGER.error("SAXException happens", e);
        }
        if (passEncode == null) {
            return null;
        }
        // A missing value attribute leaves passEncode null and returns null, an empty one returns
        // an empty array, and surrounding whitespace is removed.
        return passEncode.trim().toCharArray();
    }

}
