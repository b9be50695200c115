/*
 * Checks a RAR upload against archive limits by saving the stream to a file, opening it with
 * junrar and walking the entry headers in order. checkFileContent drives the loop: every entry
 * name goes to FileContentCheckUtil.checkFileName, and each non-directory entry raises the file
 * count and is extracted by checkFileTotalSize into AvailableSpaceOutputStream. That stream keeps
 * no data and only counts bytes, so the running total can be compared with the maximum from a
 * ZipCheckParameter built from the override properties and the rule. Once checking ends, the saved
 * file goes to deleteFile and the caller's stream is closed if asked.
 */
package com.huawei.security.checkengine.filecontent;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;
import com.huawei.security.checkengine.bean.BadRequestDefinition;
import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;
import com.huawei.security.checkengine.util.FileContentCheckUtil;
import com.huawei.security.checkengine.util.ZipCheckParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * rar格式文件内容安全检查
 * 
 */
public class RarContentCheck implements FileContentCheckInterface {
  private static final Logger LOG = LoggerFactory.getLogger(RarContentCheck.class);

  /**
   * Computed once when the class loads and passed to each name check as the base path.
   */
  private static final String START_PATH = FileContentCheckUtil.getStartPath();

  @Override
  public void checkFileContent(final InputStream fileContent, final BadRequestDefinition checkRule,
      final boolean closeInputStream, final Properties overrideProps)
      throws MultipartCheckException, NotCheckContentException {
    // A null rule fails the check outright rather than being reported as unchecked.
    if (checkRule == null) {
      throw new MultipartCheckException("Failed to parse check rules.");
    }
    // The returned name is what the archive is opened from and what the finally block cleans up; a
    // failure here happens before the try, so no cleanup runs.
    String filename = FileContentCheckUtil.saveAsFile(fileContent);
    try (Archive archive = new Archive(Files.newInputStream(Paths.get(filename)));) {
      // An archive with no headers has nothing to inspect, so it is reported as unchecked, not as
      // failed.
      if (archive.getFileHeaders().isEmpty()) {
        LOG.error("[WSF-CheckEngine] Failed to read the file, the rar file is empty.");
        throw new NotCheckContentException("Reading rar file content failed.");
      }
      // Only this first header is tested for encryption; an encrypted one is reported as unchecked
      // before any counting starts.
      FileHeader fileHeader = archive.nextFileHeader();
      if (null != fileHeader && fileHeader.isEncrypted()) {
        LOG.error("[WSF-CheckEngine] Can't read entry's content, it's encrypted.");
        throw new NotCheckContentException("Reading rar file content failed.");
      }
      ZipCheckParameter checkParameter = new ZipCheckParameter(overrideProps, checkRule);
      int fileNum = 0;
      long totalSize = 0L;
      // Directories get a name check but add nothing to the count or size; with a max file number
      // of 2, the third non-directory entry makes fileNum 3 and throws.
      while (fileHeader != null) {
        boolean isDir = fileHeader.isDirectory();
        checkFileName(fileHeader, checkParameter, isDir);
        if (!isDir) {
          fileNum++;
          if (fileNum > checkParameter.getMaxFileNum()) {
            LOG.error("[WSF-CheckEngine] Too many files to unrar, the max file number is "
                + checkParameter.getMaxFileNum());
            throw new MultipartCheckException("Checking rar file numbers failed.");
          }
          long maxSize = checkParameter.getMaxSize();
          totalSize = checkFileTotalSize(maxSize, totalSize, archive, fileHeader);
        }
        fileHeader = archive.nextFileHeader();
      }
    } catch (RarException | IOException ex) {
      LOG.error("[WSF-CheckEngine] Failed to read the rar file for checking.");
      throw new NotCheckContentException("Reading rar file failed.", ex);
    } finally {
      closeInputStream(fileContent, closeInputStream, filename);
    }
  }

  /**
   * 检查rar文件条目文件名称
   * 
   * @param fileHeader 文件头
   * @param checkParameter 检查参数
   * @param isDir 是否是目录文件
   * @throws IOException io
   * @throws MultipartCheckException 服务异常
   */
  private void checkFileName(final FileHeader fileHeader, final ZipCheckParameter checkParameter,
      final boolean isDir) throws IOException, MultipartCheckException {
    String entryPath;
    // Unicode headers carry a separate wide name, so that one is used; either name is trimmed
    // before the shared check.
    if (fileHeader.isUnicode()) {
      entryPath = fileHeader.getFileNameW().trim();
    } else {
      entryPath = fileHeader.getFileNameString().trim();
    }
    FileContentCheckUtil.checkFileName(entryPath, isDir, START_PATH, true, checkParameter);
  }

  /**
   * 检查文件总大小
   * 
   * @param maxSize 最大大小
   * @param totalSize 当前大小
   * @param archive 归档文件
   * @param fileHeader 文件头
   * @return long
   * @throws MultipartCheckException 服务异常
   * @throws IOException io异常
   */
  private long checkFileTotalSize(final long maxSize, final long totalSize, final Archive archive,
      final FileHeader fileHeader) throws MultipartCheckException, IOException {
    long result = totalSize;
    // Budget left for this entry. Example: maxSize 100 and totalSize 70 give 30, so the counting
    // stream throws at its 31st byte; a 20-byte entry returns 90. A totalSize of 100 leaves 0 and
    // fails before extracting.
    long availableSpace = maxSize - totalSize;
    if (availableSpace <= 0) {
      LOG.error("[WSF-CheckEngine] File being unrared is too big, the max size is: " + maxSize);
      throw new MultipartCheckException("Checking rar file size failed.");
    }
    try (AvailableSpaceOutputStream asOutputStream =
        new AvailableSpaceOutputStream(availableSpace)) {
      archive.extractFile(fileHeader, asOutputStream);
      // The size must be read inside the try block, because the automatic close at its end resets
      // the count to zero.
      result += asOutputStream.getSize();
      if (result > maxSize) {
        LOG.error("[WSF-CheckEngine] File being unrared is too big, the max size is: " + maxSize);
        throw new MultipartCheckException("Checking rar file size failed.");
      }
    } catch (RarException e) {
      LOG.error("[WSF-CheckEngine] Fail to extract the file from rar stream.");
      throw new MultipartCheckException("Checking rar file size failed.", e);
    }
    return result;
  }

  /**
   * Runs from the finally block after the file was saved; the stream is closed only on request,
   * but deleteFile is always called.
   */
  private void closeInputStream(final InputStream fileContent, final boolean closeInputStream,
      String filename) {
    if (closeInputStream) {
      try {
        fileContent.close();
      } catch (IOException e) {
        LOG.error("[WSF-CheckEngine] Failed to close the input stream.");
      }
    }

    FileContentCheckUtil.deleteFile(filename);
  }

  /**
   * 只检查文件的大小，不向下级输出
   */
  static class AvailableSpaceOutputStream extends OutputStream {
    /**
     * Bytes accepted so far; since the test comes after each increment, a write that brings the
     * count exactly to maxLength still succeeds.
     */
    private long count = 0;

    private long maxLength = 0;

    public AvailableSpaceOutputStream(final long length) {
      this.maxLength = length;
      count = 0;
    }

    @Override
    public void close() {
      // NOSONAR
      this.count = 0;
    }

    @Override
    public void flush() {
      // NOSONAR
    }

    /**
     * get the number of bytes written.
     * 
     * @return long
     */
    public long getSize() {
      return count;
    }

    @Override
    public void write(final byte[] data) throws IOException {
      write(data, 0, data.length);
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
      count += len;
      if (count > maxLength) {
        throw new IOException("Have more than max length.");
      }
    }

    @Override
    public void write(final int b) throws IOException {
      count += 1;
      if (count > maxLength) {
        throw new IOException("Have more than max length.");
      }
    }
  }

}
