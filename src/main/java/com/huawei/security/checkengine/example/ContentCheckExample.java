/*
 * Command-line demo that picks a content check by the file's extension, runs it on the file's
 * bytes and prints one verdict line. A check that returns normally counts as passed, a
 * MultipartCheckException as refused and a NotCheckContentException as not checked; an IOException
 * from opening or closing the file propagates out of main.
 */
package com.huawei.security.checkengine.example;

import com.huawei.security.checkengine.bean.BadRequestDefinition;
import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;
import com.huawei.security.checkengine.filecontent.RarContentCheck;
import com.huawei.security.checkengine.filecontent.TarContentCheck;
import com.huawei.security.checkengine.filecontent.TargzContentCheck;
import com.huawei.security.checkengine.filecontent.XMLContentCheck;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Example: checks the file given on the command line with the check that fits its name and prints the verdict.
 * Usage: ContentCheckExample &lt;file.rar|file.tar|file.tar.gz|file.tgz|file.xml&gt;
 * Limits come from the system properties checkengine.maxFileNum and checkengine.maxSize.
 */
public final class ContentCheckExample {
  private ContentCheckExample() {
  }

  public static void main(final String[] args) throws IOException {
    if (args.length != 1) {
      System.out.println("usage: ContentCheckExample <file.rar|file.tar|file.tar.gz|file.xml>");
      return;
    }
    // Lower-cased with the root locale so that extensions such as .RAR or .Tgz match regardless of
    // their case and of the default locale.
    String name = args[0].toLowerCase(java.util.Locale.ROOT);
    BadRequestDefinition rule = new BadRequestDefinition();
    rule.setDescription("check of " + args[0]);
    // Try-with-resources closes the stream on every path, including the early return for an
    // unknown extension.
    try (InputStream in = Files.newInputStream(Paths.get(args[0]))) {
      if (name.endsWith(".rar")) {
        new RarContentCheck().checkFileContent(in, rule, false, null);
      } else if (name.endsWith(".tar.gz") || name.endsWith(".tgz")) {
        new TargzContentCheck().checkFileContent(in, rule, false, null);
      } else if (name.endsWith(".tar")) {
        new TarContentCheck().checkFileContent(in, rule, false, null);
      } else if (name.endsWith(".xml")) {
        new XMLContentCheck().checkFileContent(in, rule, false, null);
      } else {
        System.out.println(args[0] + ": NOT CHECKED (no check for this file type)");
        return;
      }
      // Reached only when the selected check returned without throwing.
      System.out.println(args[0] + ": PASSED");
    } catch (MultipartCheckException e) {
      System.out.println(args[0] + ": REFUSED (" + e.getMessage() + ")");
    } catch (NotCheckContentException e) {
      System.out.println(args[0] + ": NOT CHECKED (" + e.getMessage() + ")");
    }
  }
}
