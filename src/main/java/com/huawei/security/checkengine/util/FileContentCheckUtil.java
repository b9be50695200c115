/*
 * Helpers for archive checks: an entry name is tested against a virtual unpacking folder under the
 * temp directory, and an input stream can be saved to a temp file for checking. saveAsFile hands
 * ownership of the returned path to the caller, who removes it with deleteFile; saveAsFile deletes
 * the file itself only when saving fails.
 */
package com.huawei.security.checkengine.util;

import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件内容检查公共方法：条目名称检查，输入流落盘与删除
 * 
 */
public final class FileContentCheckUtil {
  private static final Logger LOG = LoggerFactory.getLogger(FileContentCheckUtil.class);

  private FileContentCheckUtil() {
  }

  /**
   * 解压条目名称校验的起始目录（不存在的虚拟解压目录，只用于路径计算）
   * 
   * @return 起始目录的规范路径
   */
  public static String getStartPath() {
    try {
      // The canonical form resolves symbolic links and dot segments, so it matches the canonical
      // paths compared in checkFileName; the absolute path is the fallback when that resolution
      // fails.
      return new File(System.getProperty("java.io.tmpdir"), "checkengine").getCanonicalPath();
    } catch (IOException e) {
      return new File(System.getProperty("java.io.tmpdir"), "checkengine").getAbsolutePath();
    }
  }

  /**
   * 检查条目名称：不能为空，不能含有空字符；checkPath为true时，解压后的路径不能跳出起始目录
   * 
   * @param entryName 条目名称
   * @param isDir 是否目录
   * @param startPath 起始目录
   * @param checkPath 是否检查路径穿越
   * @param checkParameter 检查参数
   * @throws IOException 路径计算失败
   * @throws MultipartCheckException 名称检查不通过
   */
  public static void checkFileName(final String entryName, final boolean isDir, final String startPath,
      final boolean checkPath, final ZipCheckParameter checkParameter)
      throws IOException, MultipartCheckException {
    if (entryName == null || entryName.trim().isEmpty() || entryName.indexOf('\0') >= 0) {
      LOG.error("[WSF-CheckEngine] The entry name is empty or illegal.");
      throw new MultipartCheckException("Checking file name failed.");
    }
    if (checkPath) {
      String canonical = new File(startPath, entryName).getCanonicalPath();
      // Appending the separator stops a sibling such as checkengine2 from passing the prefix test.
      // With start /tmp/checkengine, the entry ../x resolves to /tmp/x and fails, and the entry .
      // resolves to the start folder itself and also fails.
      if (!canonical.startsWith(startPath + File.separator)) {
        LOG.error("[WSF-CheckEngine] The entry {} leaves the unpacking folder.", isDir ? "folder" : "file");
        throw new MultipartCheckException("Checking file name failed.");
      }
    }
  }

  /**
   * 输入流保存为临时文件
   * 
   * @param fileContent 输入流
   * @return 临时文件路径
   * @throws NotCheckContentException 保存失败，内容未被检查
   */
  public static String saveAsFile(final InputStream fileContent) throws NotCheckContentException {
    Path file = null;
    try {
      file = Files.createTempFile("checkengine", ".tmp");
      // REPLACE_EXISTING is needed because createTempFile has already created the empty file,
      // which Files.copy would otherwise refuse as existing. The stream is read to its end but not
      // closed here.
      Files.copy(fileContent, file, StandardCopyOption.REPLACE_EXISTING);
      return file.toString();
    } catch (IOException e) {
      LOG.error("[WSF-CheckEngine] Failed to save the input stream for checking.");
      if (file != null) {
        // Tries to remove a partly written file so a failed save does not leave a temp file
        // behind.
        deleteFile(file.toString());
      }
      throw new NotCheckContentException("Saving file content failed.", e);
    }
  }

  /**
   * 删除文件
   * 
   * @param filename 文件路径
   */
  public static void deleteFile(final String filename) {
    try {
      // A file that is already gone is not an error, and a failed delete is only logged, so
      // callers can use this in cleanup without handling exceptions.
      Files.deleteIfExists(Paths.get(filename));
    } catch (IOException e) {
      LOG.error("[WSF-CheckEngine] Failed to delete the temporary file.");
    }
  }
}
