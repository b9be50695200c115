/*
 * Writes certificates received as Cert objects to backup paths on disk and then hands each written
 * file to a shell script, all through one shared instance. writeToFile first joins the trust
 * certificates into a single file, then rebuilds each KEY keystore so that only its private key
 * entries remain, with paths taken from CertPathConfMgr for the process name. After each file is
 * written, callShell runs the script with the certificate name and, for key stores, the passwords.
 * A non-zero script code or a write or parse error becomes an UpdateCertException.
 */
package com.huawei.ncepms.common.sslcert.service.impl;

import com.huawei.ncepms.common.model.Cert;
import com.huawei.ncepms.common.model.CmdResult;
import com.huawei.ncepms.common.model.UpdateCertCode;
import com.huawei.ncepms.common.sslcert.certconfmgr.CertPathConfMgr;
import com.huawei.ncepms.common.sslcert.constants.ServiceConstants;
import com.huawei.ncepms.common.sslcert.exception.UpdateCertException;
import com.huawei.ncepms.common.sslcert.service.WriteCertFile;
import com.huawei.ncepms.common.sslcert.service.cmd.DefaultCmdExecutor;
import com.huawei.ncepms.common.util.http.ssl.SecurityUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WriteCertFileImpl implements WriteCertFile {

    private static final Logger LOGGER = LoggerFactory.getLogger(WriteCertFileImpl.class);
    private static final WriteCertFile INST = new WriteCertFileImpl();
    /**
     * Maps a proxy process name to its identity file name, and the process name plus TRUST to its
     * trust file name; callShell reads it only for process names containing pms_collector_proxy.
     * Example: pms_collector_proxy_pki_Server gives serverPKI.p12, and
     * pms_collector_proxy_pki_ServerTRUST gives trustPKI.cer.
     */
    private static final Map<String, String> CERT_NAME_MAP = new HashMap<>(12);

    static {
        CERT_NAME_MAP.put("pms_collector_proxy_defalut_Server", "server.p12");
        CERT_NAME_MAP.put("pms_collector_proxy_defalut_Client", "client.p12");
        CERT_NAME_MAP.put("pms_collector_proxy_defalut_ClientTRUST", "trust.cer");
        CERT_NAME_MAP.put("pms_collector_proxy_defalut_ServerTRUST", "trust.cer");

        CERT_NAME_MAP.put("pms_collector_proxy_pki_Server", "serverPKI.p12");
        CERT_NAME_MAP.put("pms_collector_proxy_pki_Client", "clientPKI.p12");
        CERT_NAME_MAP.put("pms_collector_proxy_pki_ClientTRUST", "trustPKI.cer");
        CERT_NAME_MAP.put("pms_collector_proxy_pki_ServerTRUST", "trustPKI.cer");

        CERT_NAME_MAP.put("pms_collector_proxy_reserve_Server", "server1.p12");
        CERT_NAME_MAP.put("pms_collector_proxy_reserve_Client", "client1.p12");
        CERT_NAME_MAP.put("pms_collector_proxy_reserve_ClientTRUST", "trust1.cer");
        CERT_NAME_MAP.put("pms_collector_proxy_reserve_ServerTRUST", "trust1.cer");
    }

    private WriteCertFileImpl() {
    }

    public static WriteCertFile getInstance() {
        return INST;
    }

    /**
     * 清空字符串
     *
     * @param chars char数组
     */
    public static void clearChars(char[] chars) {
        // A null array is ignored; otherwise every element is overwritten with the zero character
        // so the secret does not stay in memory.
        if (chars != null) {
            Arrays.fill(chars, '\0');
        }
    }

    /**
     * 设置文件权限
     */
    public void setFilePermissions(File file) {
        // The file is narrowed to owner read and write only on file systems with a POSIX attribute
        // view; elsewhere nothing happens, and a failure is logged, not thrown.
        if (FileSystems.getDefault().supportedFileAttributeViews().contains("posix")) {
            Set<PosixFilePermission> perms = PosixFilePermissions.fromString("rw-------");
            try {
                Files.setPosixFilePermissions(file.toPath(), perms);
            } catch (IOException e) {
                LOGGER.error("Set certs file permission failed.");
            }
        }
    }

    /**
     * 写证书到本地文件
     */
    @Override
    public void writeToFile(String processName, List<Cert> serviceCertsList) throws UpdateCertException {
        LOGGER.info("Enter writeToFile,processName {}", processName);
        // Trust certs are written before any key store, so a trust failure throws before any KEY
        // file is touched.
        List<Cert> filterTrustCerts = filterTrustCerts(serviceCertsList);
        writeTrustCerts2File(filterTrustCerts, CertPathConfMgr.getBakCertPath(processName, "trust.cer"), processName);

        // Each KEY cert, matched ignoring case, is written and passed to the shell in list order,
        // and the first failure stops the loop; certs of other types are skipped here.
        for (Cert cert : serviceCertsList) {
            if ("KEY".equalsIgnoreCase(cert.getCertType())) {
                writeKeyStore2File(cert, CertPathConfMgr.getBakCertPath(processName, "KEY"), processName);
            }
        }
        LOGGER.info("End writeToFile");
    }

    /**
     * 写trust证书链到本地文件
     */
    private void writeTrustCerts2File(List<Cert> certs, String filePath, String processName) throws UpdateCertException {
        // An empty trust list or an empty path returns without writing or running the script,
        // which leaves the existing trust file as it is.
        if (CollectionUtils.isEmpty(certs)) {
            LOGGER.warn("writeTrustCerts2File failed : invalid certFile.");
            return;
        }
        if (StringUtils.isEmpty(filePath)) {
            LOGGER.warn("writeTrustCerts2File failed : invalid filePath<{}>.", filePath);
            return;
        }
        LOGGER.info("write trust certs to file : {}", filePath);
        // The first cert overwrites the file and each later one is appended, each followed by a
        // line separator; for three certs the file holds cert1, separator, cert2, separator,
        // cert3, separator.
        boolean isAppendFlag = false;
        File file = new File(filePath);

        for (Cert certFile : certs) {
            // Cert content holds Base64, so it is decoded to the raw certificate bytes before
            // writing.
            byte[] content = Base64.decodeBase64(certFile.getContent());
            try {
                FileUtils.writeByteArrayToFile(file, content, isAppendFlag);
                FileUtils.writeStringToFile(file, System.lineSeparator(), Charset.forName("UTF-8"), true);
                isAppendFlag = true;
            } catch (IOException e) {
                LOGGER.error("write trust cert to file failed. message:{}", e);
                throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_UNKNOWN.getReturnCode());
            }
        }
        if (!certs.isEmpty()) {
            // The script runs once for the whole chain and uses only the first cert to choose the
            // trust name; a return code that is not numeric makes parseInt throw
            // NumberFormatException.
            CmdResult cmdResult = callShell(certs.get(0), processName);
            if (Integer.parseInt(cmdResult.getRetCode()) != 0) {
                throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_PARSE_CERT_FAILED.getReturnCode());
            } else {
                LOGGER.info("write trust certs to file {} success.", filePath);
            }
        } else {
            LOGGER.warn("certs is empty!");
        }
    }

    /**
     * 从证书链中过滤trust证书
     */
    private List<Cert> filterTrustCerts(List<Cert> certs) {
        LOGGER.info("filter trust certs from cert list.");
        if (CollectionUtils.isEmpty(certs)) {
            return new ArrayList<>();
        }
        // Matching ignores case, so trust, Trust and TRUST are all kept, and the input order is
        // preserved.
        return certs.stream().filter(certFile -> StringUtils.equalsIgnoreCase("trust", certFile.getCertType())).collect(Collectors.toList());
    }

    /**
     * 写private证书到本地文件
     */
    private void writeKeyStore2File(Cert cert, String filePath, String processName) throws UpdateCertException {
        if (cert == null) {
            LOGGER.warn("writeKeyStore2File cert is null.");
            return;
        }
        if (StringUtils.isEmpty(filePath)) {
            LOGGER.warn("writeKeyStore2File failed : invalid filePath<{}>.", filePath);
        }
        char[] strKeyPass = cert.getKeyPass();
        char[] strStorePass = cert.getStorePass();

        // The call fails only when both passwords are missing; if just one is present, it is used
        // both to open the source keystore and to protect the rebuilt one.
        boolean keyPassFlag = strKeyPass == null || strKeyPass.length == 0;
        boolean storePassFlag = strStorePass == null || strStorePass.length == 0;
        if (keyPassFlag && storePassFlag) {
            LOGGER.error("writeKeyStore2File failed : invalid storePass.");
            throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_PARSE_CERT_FAILED.getReturnCode());
        }

        LOGGER.info("write keyStore to file : {}.", filePath);
        char[] storePass = null;
        // The output stream is opened before parsing, so the target file is created or emptied
        // even when the content later fails to load.
        try (final FileOutputStream fileOut = new FileOutputStream(new File(filePath));) {
            // The store password is preferred and the key password is the fallback; it is decoded
            // with SecurityUtils before use.
            char[] usePass = !storePassFlag ? strStorePass : strKeyPass;
            storePass = SecurityUtils.decode(usePass);

            KeyStore keystore = KeyStore.getInstance(cert.getFileFormat());
            // Loading with null creates an empty keystore of the same format, which receives only
            // the copied entries.
            keystore.load(null);

            KeyStore tempKeystore = KeyStore.getInstance(cert.getFileFormat());
            byte[] content = Base64.decodeBase64(cert.getContent());
            ByteArrayInputStream bin = new ByteArrayInputStream(content);
            tempKeystore.load(bin, storePass);

            Enumeration<String> keyAliases = tempKeystore.aliases();

            // Only key entries are copied, each with its certificate chain and protected again
            // with the same password; aliases that hold only a trusted certificate are left out.
            while (keyAliases.hasMoreElements()) {
                String alias = keyAliases.nextElement();
                LOGGER.info("write keystore with alias : {}", alias);
                if (tempKeystore.isKeyEntry(alias)) {
                    Key key = tempKeystore.getKey(alias, storePass);
                    Certificate[] certChain = tempKeystore.getCertificateChain(alias);
                    keystore.setKeyEntry(alias, key, storePass, certChain);
                }
            }
            keystore.store(fileOut, storePass);
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | UnrecoverableKeyException e) {
            LOGGER.error("writeKeyStore2File failed. message:{}", e);
            throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_PARSE_CERT_FAILED.getReturnCode());
        } catch (IOException e) {
            LOGGER.error("writeKeyStore2File failed. message:{}", e);
            throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_PARSE_CERT_FAILED.getReturnCode());
        } finally {
            strKeyPass = null;
            // The decoded password is wiped whether the store succeeded or threw, and the script
            // below is reached only after a successful store.
            SecurityUtils.clearChars(storePass);

        }
        CmdResult cmdResult = callShell(cert, processName);
        if (Integer.parseInt(cmdResult.getRetCode()) != 0) {
            throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_PARSE_CERT_FAILED.getReturnCode());
        } else {
            LOGGER.info("write keyStore to file {} success.", filePath);
        }
    }

    /**
     * 调用shell脚本处理证书
     */
    private CmdResult callShell(Cert cert, String processName) {

        String shellFile = ServiceConstants.CMD_SHELL;

        boolean isIdentityCert = true;
        String certName;
        // The trust type gives trust.cer and no passwords; a KEY cert becomes server.p12 only when
        // CertPathConfMgr names server.p12 as the process's identity cert, otherwise client.p12.
        if ("TRUST".equalsIgnoreCase(cert.getCertType())) {
            certName = "trust.cer";
            isIdentityCert = false;
        } else if ("KEY".equalsIgnoreCase(cert.getCertType())
            && "server.p12".equalsIgnoreCase(CertPathConfMgr.getIdentityCertName(processName))) {
            certName = "server.p12";
        } else {
            certName = "client.p12";
        }
        //处理代理程序
        if (processName.contains("pms_collector_proxy")) {
            if (isIdentityCert) {
                certName = CERT_NAME_MAP.get(processName);
            } else {
                certName = CERT_NAME_MAP.get(processName + "TRUST");
            }
            shellFile = ServiceConstants.NEMANAGER_CMD_SHELL;
        }
        LOGGER.info("processName is {},certName is {}", processName, certName);

        List<String> commands = new LinkedList<>();
        commands.add(shellFile);
        commands.add("-certname");
        commands.add(certName);
        // When one password is null or empty, the other is passed in its place; these are the
        // values held on the cert, not the decoded password used by writeKeyStore2File.
        if (isIdentityCert) {
            char[] keyPass = cert.getKeyPass();
            char[] storePass = cert.getStorePass();
            commands.add("-keypass");
            commands.add(null != keyPass && keyPass.length > 0 ? String.valueOf(keyPass) : String.valueOf(storePass));
            commands.add("-storepass");
            commands.add(null != storePass && storePass.length > 0 ? String.valueOf(storePass) : String.valueOf(keyPass));
        }
        DefaultCmdExecutor executor = DefaultCmdExecutor.instance();
        // The command runs in ServiceConstants.SHELL_WORK_DIR, and its result is logged and
        // returned so the caller can check the return code.
        CmdResult cmdResult = executor.executeShell(commands, 120000, ServiceConstants.SHELL_WORK_DIR);
        LOGGER.info(cmdResult.toString());
        return cmdResult;
    }

}
