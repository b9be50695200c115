/*
 * Checks a TAR upload as a stream, without saving it, by reading entries through commons-compress
 * with GBK-decoded names. Each entry name is checked; each non-directory entry increments the file
 * count and has its data read and discarded so its bytes add to a running total. The first limit
 * crossed throws MultipartCheckException; a stream with no entries, or a read error, becomes
 * NotCheckContentException. The caller's stream is closed only when closeInputStream is true.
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

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TAR格式文件内容安全检查，由于要做zip bomb攻击安全检查，此类在读取文件过程中， 发现ZipBomb攻击异常，则抛出异常
 * 
 *
 */
public class TarContentCheck implements FileContentCheckInterface {
  private static final Logger LOG = LoggerFactory.getLogger(TarContentCheck.class);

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
    ZipCheckParameter checkParameter = new ZipCheckParameter(overrideProps, checkRule);
    // 解析输入流为TAR数据
    try {
      TarArchiveInputStream input = new TarArchiveInputStream(fileContent, "GBK");
      // 如果可以解析
      ArchiveEntry entry = null;
      boolean isTar = false;
      int fileNum = 0;
      long totalSize = 0;
      while ((entry = input.getNextEntry()) != null) {
        isTar = true;
        boolean isDir = entry.isDirectory();
        // 检查文件名
        FileContentCheckUtil.checkFileName(entry.getName(), isDir, START_PATH, true, checkParameter);

        // Directories get only the name check above; they never count toward the file number or
        // size.
        if (isDir) {
          // 目录文件不解析，继续循环处理文件
          continue;
        }

        // 检查文件个数
        fileNum++;
        checkFileNum(fileNum, checkParameter.getMaxFileNum());

        // 检查文件内容大小
        totalSize = checkFileTotalSize(checkParameter.getMaxSize(), totalSize, input);
      }
      // Not a single entry is taken to mean the data is not a TAR archive, so it is reported as
      // unchecked rather than failed.
      if (!isTar) {
        // 如果非TAR文件，抛出NotCheckContentException异常
        LOG.error("[WSF-CheckEngine] The input stream type is not tar.");
        throw new NotCheckContentException("Reading tar file content failed.");
      }
    } catch (IOException e) {
      LOG.error("[WSF-CheckEngine] Failed to read the tar file for checking.");
      throw new NotCheckContentException("Reading tar file content failed.", e);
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

  /**
   * 检查文件总的大小
   * 
   * @param maxSize 最大大小
   * @param totalSize 当前大小
   * @param input 数据输入流
   * @return long
   * @throws MultipartCheckException 服务异常
   * @throws IOException io异常
   */
  private long checkFileTotalSize(final long maxSize, final long totalSize,
      final TarArchiveInputStream input) throws MultipartCheckException, IOException {
    long result = totalSize;
    int count = -1;
    // read returns -1 at the end of the current entry, so this counts one entry's bytes. Example:
    // maxSize 1000, totalSize 900 and a 600-byte entry: the first 512-byte chunk makes 1412 and
    // throws.
    while ((count = input.read(dataBuffer, 0, BUFFER_SIZE)) != -1) {
      result += count;
      if (result > maxSize) {
        LOG.error("[WSF-CheckEngine] File being untared is too big, the max size is: " + maxSize);
        throw new MultipartCheckException("Checking rar file size failed.");
      }
    }
    return result;
  }

  private void checkFileNum(final int fileNum, final int maxFileNum)
      throws MultipartCheckException {
    // The count is tested after increment, so a limit of 5 allows five files and fails on the
    // sixth.
    if (fileNum > maxFileNum) {
      LOG.error("[WSF-CheckEngine] Too many files to untar, the max file number is " + maxFileNum);
      throw new MultipartCheckException("Checking rar file numbers failed.");
    }
  }

}
