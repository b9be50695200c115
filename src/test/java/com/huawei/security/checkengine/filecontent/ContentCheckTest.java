/*
 * Feeds archives and XML built in memory to the file content checks and asserts which inputs pass,
 * which are refused with MultipartCheckException and which are reported as not checked with
 * NotCheckContentException. The tar, gzip and rar helpers build the test bytes, with block and le
 * laying out the RAR headers byte by byte. The limits helper supplies the file count and size
 * limits that the archive checks receive. Every check is reached through checkFileContent with the
 * shared default RULE, and the check helper wraps the bytes in a fresh stream and asks for it to
 * be closed.
 */
package com.huawei.security.checkengine.filecontent;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.security.checkengine.bean.BadRequestDefinition;
import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.jupiter.api.Test;

class ContentCheckTest {
  /**
   * One default rule shared by the tests; the XML test that needs a different rule builds its own.
   */
  private static final BadRequestDefinition RULE = new BadRequestDefinition();

  /**
   * Both limits are passed as strings. The tests expect maxSize to bound the summed content bytes:
   * "hello" plus "world" is 10 bytes, which passes at 10 and is refused at 9.
   */
  private static Properties limits(int maxFileNum, long maxSize) {
    Properties props = new Properties();
    props.setProperty("maxFileNum", String.valueOf(maxFileNum));
    props.setProperty("maxSize", String.valueOf(maxSize));
    return props;
  }

  /** A tar archive of the given entries: name, then content (null for a folder). */
  private static byte[] tar(String... entries) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (TarArchiveOutputStream out = new TarArchiveOutputStream(bytes)) {
      // Arguments come in pairs, so an odd count ends at entries[i + 1] with an
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < entries.length; i += 2) {
        byte[] data = entries[i + 1] == null ? null : entries[i + 1].getBytes(StandardCharsets.UTF_8);
        TarArchiveEntry entry = new TarArchiveEntry(entries[i]);
        // A null content leaves the entry without a size or data, so a name such as "docs/" stays
        // a folder entry.
        if (data != null) {
          entry.setSize(data.length);
        }
        out.putArchiveEntry(entry);
        if (data != null) {
          out.write(data);
        }
        out.closeArchiveEntry();
      }
    }
    // The bytes are taken only after the try block, because closing the TarArchiveOutputStream
    // writes the archive's end records, which must be part of the result.
    return bytes.toByteArray();
  }

  private static byte[] gzip(byte[] data) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
      out.write(data);
    }
    // As with tar, the bytes are read only after close has written the gzip trailer; without it
    // the data would be cut short.
    return bytes.toByteArray();
  }

  /** A RAR 4 archive of stored (uncompressed) files: name, then content. */
  private static byte[] rar(String... entries) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
    block(out, new byte[] {0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0}, null);
    for (int i = 0; i < entries.length; i += 2) {
      byte[] name = entries[i].getBytes(StandardCharsets.US_ASCII);
      // Unlike tar, every entry needs content, since a null content fails at getBytes, so this
      // builder makes no folders.
      byte[] data = entries[i + 1].getBytes(StandardCharsets.UTF_8);
      CRC32 crc = new CRC32();
      // The CRC32 of the whole content goes into the file header below.
      crc.update(data);
      ByteArrayOutputStream head = new ByteArrayOutputStream();
      head.write(0x74);
      le(head, 0x8000, 2);
      // The size field counts the whole header: the 30 bytes written here before the name, the
      // name itself and the 2 CRC bytes that block puts in front, e.g. 37 for "a.txt".
      le(head, 32 + name.length, 2);
      // Both size fields get the content length, because the content follows the header unchanged.
      le(head, data.length, 4);
      le(head, data.length, 4);
      head.write(0);
      le(head, crc.getValue(), 4);
      le(head, 0x21000000L, 4);
      head.write(20);
      head.write(0x30);
      le(head, name.length, 2);
      le(head, 0x20, 4);
      head.write(name);
      // block puts the header CRC in front and appends the content right after the header.
      block(out, head.toByteArray(), data);
    }
    block(out, new byte[] {0x7B, 0, 0x40, 7, 0}, null);
    return out.toByteArray();
  }

  /**
   * Each block is the low 16 bits of the CRC32 of its header, written little-endian, then the
   * header, then the content if there is any; the CRC covers only the header.
   */
  private static void block(ByteArrayOutputStream out, byte[] head, byte[] data) throws IOException {
    CRC32 crc = new CRC32();
    crc.update(head);
    le(out, crc.getValue() & 0xFFFF, 2);
    out.write(head);
    if (data != null) {
      out.write(data);
    }
  }

  /**
   * Writes the lowest size bytes of value, least significant first: le(out, 0x1234, 2) writes 0x34
   * then 0x12, and any higher bytes are dropped.
   */
  private static void le(OutputStream out, long value, int size) throws IOException {
    for (int i = 0; i < size; i++) {
      out.write((int) (value >>> (8 * i)) & 0xFF);
    }
  }

  private static void check(FileContentCheckInterface check, byte[] content, Properties props)
      throws MultipartCheckException, NotCheckContentException {
    // true asks the check to close the stream; checksLeaveTheStreamOpenWhenNotAskedToClose covers
    // false.
    check.checkFileContent(new ByteArrayInputStream(content), RULE, true, props);
  }

  @Test
  void rarWithinLimitsPasses() throws IOException {
    byte[] archive = rar("a.txt", "hello", "dir/b.txt", "world");
    // Two files with 10 content bytes sit exactly at limits(2, 10), so both limits are inclusive.
    assertDoesNotThrow(() -> check(new RarContentCheck(), archive, limits(2, 10)));
  }

  @Test
  void rarRefusesTooManyFilesAndTooLargeContent() throws IOException {
    byte[] archive = rar("a.txt", "hello", "b.txt", "world");
    // Two files exceed a limit of one, and the same archive's 10 bytes exceed a size of 9.
    assertThrows(MultipartCheckException.class, () -> check(new RarContentCheck(), archive, limits(1, 100)));
    assertThrows(MultipartCheckException.class, () -> check(new RarContentCheck(), archive, limits(5, 9)));
  }

  @Test
  void rarRefusesEntryLeavingTheFolder() throws IOException {
    // A name that climbs out with ".." is refused even though count and size are within the
    // limits.
    byte[] archive = rar("../evil.sh", "x");
    assertThrows(MultipartCheckException.class, () -> check(new RarContentCheck(), archive, limits(5, 100)));
  }

  @Test
  void rarBrokenOffUploadLeavesNoTemporaryFile() {
    File tmp = new File(System.getProperty("java.io.tmpdir"));
    // Counts the check's temporary files by name pattern before and after the failing call; an
    // equal count shows that none is left behind.
    FilenameFilter leftovers = (dir, name) -> name.startsWith("checkengine") && name.endsWith(".tmp");
    int before = tmp.list(leftovers).length;
    // The stream fails on its first read, like an upload that breaks off.
    InputStream brokenOff = new InputStream() {
      @Override
      public int read() throws IOException {
        throw new IOException("upload aborted");
      }
    };
    // A read failure is reported as not checked, not as a refused upload.
    assertThrows(NotCheckContentException.class,
        () -> new RarContentCheck().checkFileContent(brokenOff, RULE, true, limits(2, 10)));
    assertEquals(before, tmp.list(leftovers).length);
  }

  @Test
  void tarWithinLimitsPasses() throws IOException {
    // The folder entry "docs/" is not counted, so its two files fit a limit of two.
    byte[] archive = tar("docs/", null, "docs/a.txt", "hello", "b.txt", "world");
    assertDoesNotThrow(() -> check(new TarContentCheck(), archive, limits(2, 10)));
  }

  @Test
  void tarRefusesBadNamesAndCountsOnlyFiles() throws IOException {
    // A name leading out with "../../" is refused.
    assertThrows(MultipartCheckException.class,
        () -> check(new TarContentCheck(), tar("../../etc/passwd", "x"), limits(5, 100)));
    // Two plain files against a limit of one.
    assertThrows(MultipartCheckException.class,
        () -> check(new TarContentCheck(), tar("a", "1", "b", "2"), limits(1, 100)));
  }

  @Test
  void tarReportsOtherContentAsNotChecked() {
    byte[] notTar = "just some text".getBytes(StandardCharsets.UTF_8);
    // Bytes that are not a tar archive are reported as not checked rather than refused.
    assertThrows(NotCheckContentException.class, () -> check(new TarContentCheck(), notTar, limits(5, 100)));
  }

  @Test
  void targzWithinLimitsPassesAndLargerIsRefused() throws IOException {
    byte[] archive = gzip(tar("a.txt", "hello", "b.txt", "world"));
    assertDoesNotThrow(() -> check(new TargzContentCheck(), archive, limits(2, 10)));
    // The limits apply to the unpacked tar content: 10 bytes pass at 10 and are refused at 9,
    // whatever the compressed size.
    assertThrows(MultipartCheckException.class, () -> check(new TargzContentCheck(), archive, limits(2, 9)));
  }

  @Test
  void targzReportsBadGzipAsNotChecked() throws IOException {
    byte[] plainTar = tar("a.txt", "hello");
    // A plain tar has no gzip header, so the targz check reports it as not checked.
    assertThrows(NotCheckContentException.class, () -> check(new TargzContentCheck(), plainTar, limits(2, 10)));
  }

  @Test
  void checksLeaveTheStreamOpenWhenNotAskedToClose() throws Exception {
    byte[][] contents = {tar("a.txt", "hello"), gzip(tar("a.txt", "hello")), "<a/>".getBytes(StandardCharsets.UTF_8)};
    FileContentCheckInterface[] checks = {new TarContentCheck(), new TargzContentCheck(), new XMLContentCheck()};
    for (int i = 0; i < checks.length; i++) {
      // ByteArrayInputStream ignores close, so it is wrapped in a BufferedInputStream, whose
      // available throws IOException once closed; that is what the assertion detects.
      InputStream in = new BufferedInputStream(new ByteArrayInputStream(contents[i]));
      checks[i].checkFileContent(in, RULE, false, limits(2, 10));
      // The assertion message names the check class, so a failure shows which check closed its
      // stream.
      assertDoesNotThrow(() -> {
        in.available();
      }, checks[i].getClass().getSimpleName());
    }
  }

  @Test
  void xmlWithoutDtdPassesAndDtdIsRefused() {
    byte[] plain = "<a><b>text</b></a>".getBytes(StandardCharsets.UTF_8);
    // The DOCTYPE declares an external entity that the document body then uses.
    byte[] withDtd = ("<?xml version=\"1.0\"?><!DOCTYPE a [<!ENTITY x SYSTEM \"file:///etc/passwd\">]><a>&x;</a>")
        .getBytes(StandardCharsets.UTF_8);
    // The XML check is given null properties; the plain document passes and the DTD is refused, so
    // the default rule does not permit DTDs.
    assertDoesNotThrow(() -> check(new XMLContentCheck(), plain, null));
    assertThrows(MultipartCheckException.class, () -> check(new XMLContentCheck(), withDtd, null));
  }

  @Test
  void xmlIsNotCheckedWhenDtdPermittedOrNoRule() {
    BadRequestDefinition permitting = new BadRequestDefinition();
    permitting.setPermissionDTD(true);
    byte[] xml = "<a/>".getBytes(StandardCharsets.UTF_8);
    // With DTDs permitted, or with no rule at all, the XML check reports the content as not
    // checked instead of passing it.
    assertThrows(NotCheckContentException.class,
        () -> new XMLContentCheck().checkFileContent(new ByteArrayInputStream(xml), permitting, true, null));
    assertThrows(NotCheckContentException.class,
        () -> new XMLContentCheck().checkFileContent(new ByteArrayInputStream(xml), null, true, null));
  }
}
