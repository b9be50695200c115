/*
 * Checks a gzip-compressed TAR upload in a single streaming pass: the caller's stream is
 * gunzipped, handed to commons-compress as a tar archive, and its entries are checked by name,
 * number and total unpacked size. Directory entries have only their names checked. Crossing a
 * limit raises MultipartCheckException; a bad gzip or tar format, a read error or an archive with
 * no entries raise NotCheckContentException. The caller's stream is closed only when
 * closeInputStream is true.
 */
package com.huawei.security.checkengine.filecontent;

import com.huawei.security.checkengine.bean.BadRequestDefinition;
import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;
import com.huawei.security.checkengine.util.FileContentCheckUtil;
import com.huawei.security.checkengine.util.ZipCheckParameter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.io.input.CloseShieldInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TAR GZ格式文件内容安全检查，由于要做zip bomb攻击安全检查，此类在读取文件过程中， 发现ZipBomb攻击异常，则抛出异常
 * 
 *
 */
public class TargzContentCheck implements FileContentCheckInterface {
  private static final Logger LOG = LoggerFactory.getLogger(TargzContentCheck.class);

  private static final String START_PATH = FileContentCheckUtil.getStartPath();

  private static final int BUFFER_SIZE = 512;

  private static byte[] dataBuffer = new byte[BUFFER_SIZE];

  @Override
  public void checkFileContent(final InputStream fileContent, final BadRequestDefinition checkRule,
      final boolean closeInputStream, final Properties overrideProps)
      throws MultipartCheckException, NotCheckContentException {
    if (checkRule == null) {
      throw new MultipartCheckException("Failed to parse check rules.");
    }
    // Assigned from the factory's stream below once the type is confirmed; entries are read
    // through this typed reference.
    TarArchiveInputStream input = null;
    ArchiveStreamFactory factory = new ArchiveStreamFactory();
    // 解析输入流为TAR.GZ数据
    try (GZIPInputStream gzipInput = new GZIPInputStream(CloseShieldInputStream.wrap(fileContent));
        ArchiveInputStream inputStream = factory.createArchiveInputStream("tar", gzipInput)) {

      // The factory is asked for "tar", so this branch guards the cast; its
      // NotCheckContentException is not among the caught types and leaves directly.
      if (inputStream instanceof TarArchiveInputStream) {
        input = (TarArchiveInputStream) inputStream;
      } else {
        LOG.error("[WSF-CheckEngine] The input stream type is not tar.gz.");
        throw new NotCheckContentException("Reading tar.gz file content failed.");
      }

      // 如果可以解析
      boolean isTargz = false;
      TarArchiveEntry entry = null;
      ZipCheckParameter checkParameter = new ZipCheckParameter(overrideProps, checkRule);
      int fileNum = 0;
      long totalSize = 0;
      while ((entry = input.getNextTarEntry()) != null) {
        isTargz = true;
        boolean isDir = entry.isDirectory();
        // 检查文件名
        FileContentCheckUtil.checkFileName(entry.getName(), isDir, START_PATH, true, checkParameter);

        if (isDir) {
          // 目录文件不解析，继续循环处理文件
          continue;
        }

        // 检查文件个数
        fileNum++;
        checkFileNum(fileNum, checkParameter);

        // 检查文件内容大小
        totalSize = checkFileTotalSize(checkParameter.getMaxSize(), totalSize, input);
      }

      // Reached when the gzip data holds a tar stream with no entries at all.
      if (!isTargz) {
        // 如果TAR.GZ文件中没有条目，抛出NotCheckContentException异常
        LOG.error("[WSF-CheckEngine] The tar.gz file is empty.");
        throw new NotCheckContentException("Reading tar.gz file content failed.");
      }
    } catch (IOException | ArchiveException e) {
      LOG.error("[WSF-CheckEngine] Failed to read the tar.gz file for checking.");
      throw new NotCheckContentException("Reading tar.gz file content failed.", e);
    } finally {
      if (closeInputStream) {
        try {
          fileContent.close();
        } catch (IOException e) {
          LOG.error("[WSF-CheckEngine] Failed to close the input stream.");
        }
      }
    }
  }

  private long checkFileTotalSize(final long maxSize, final long totalSize,
      final TarArchiveInputStream input) throws MultipartCheckException, IOException {
    long result = totalSize;
    int count = -1;
    // Counts only the current entry's bytes, in chunks of up to 512. Example: maxSize 600,
    // totalSize 0 and a 700-byte entry give 512, then 700, which exceeds 600 and fails.
    while ((count = input.read(dataBuffer, 0, BUFFER_SIZE)) != -1) {
      result += count;
      if (result > maxSize) {
        LOG.error("[WSF-CheckEngine] File being untared is too big, the max size is: " + maxSize);
        throw new MultipartCheckException("Checking tar.gz file size failed.");
      }
    }
    return result;
  }

  private void checkFileNum(final int fileNum, final ZipCheckParameter checkParameter)
      throws MultipartCheckException {
    // With a maximum of 3 the fourth file entry fails; directories never reach this check.
    if (fileNum > checkParameter.getMaxFileNum()) {
      LOG.error("[WSF-CheckEngine] Too many files to untargz, the max file number is "
          + checkParameter.getMaxFileNum());
      throw new MultipartCheckException("Checking tar.gz file numbers failed.");
    }
  }

}
