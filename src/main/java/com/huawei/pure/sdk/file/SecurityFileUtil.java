/*
 * Limits file reads, writes, directory listings and directory creation to one base directory fixed
 * at construction. Most entry points first pass their path through checkFile, which resolves the
 * canonical path and rejects anything outside the base, then hand the work to java.nio Files using
 * UTF-8 text. readFile and writeFile create the parent directory before touching the file.
 * Listings either scan one directory for regular files or walk subdirectories depth-first, with
 * optional filtering by name suffix.
 */
package com.huawei.pure.sdk.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SecurityFileUtil {

    private static final String UTF8 = "UTF-8";

    private final String safePath;

    public SecurityFileUtil(String safePath) {
        this.safePath = safePath;
    }

    public String readFile(String filePath) throws IOException {
        checkFile(filePath);
        File dir = new File(filePath);
        // The parent directory gets its own check and is created if missing. A bare name such as
        // "a.txt" has no parent, so this check throws "input file is null".
        mkdir(dir.getParentFile());
        byte[] contents = Files.readAllBytes(Paths.get(filePath));
        return new String(contents, Charset.forName(UTF8));
    }

    public void writeFile(String path, String content) throws IOException {
        checkFile(path);
        File dir = new File(path);
        mkdir(dir.getParentFile());
        // Files.write with no open options creates the file, or truncates it if it already exists.
        Files.write(Paths.get(path), content.getBytes(Charset.forName(UTF8)));
    }

    public void checkFile(String filePath) throws IOException {
        if (filePath == null) {
            throw new IOException("input file is null");
        }
        File file = new File(filePath);
        checkFile(file);
    }

    public void checkFile(File file) throws IOException {
        if (file == null) {
            throw new IOException("input file is null");
        }
        String path = file.getCanonicalPath();
        // Appending the separator stops a sibling that shares the prefix from passing. With base
        // /data/app, the paths /data/app/x and /data/app itself pass, while /data/app2/x throws.
        String prefix = safePath.isEmpty() || safePath.endsWith(File.separator) ? safePath : safePath + File.separator;
        if (!path.equals(safePath) && !path.startsWith(prefix)) {
            throw new IOException("unsafe file path:" + path);
        }
    }

    /**
     * 读取目录文件
     * 
    
     * @param filePath 参数
     * @return 返回值
     * @throws IOException IO异常
     */
    public List<File> getFiles(String filePath) throws IOException {
        // Lists only the top level, with no suffix filter.
        checkFile(filePath);
        String filter = "";
        return getFiles(filePath, filter, false);
    }

    /**
     * 读取目录文件
     * 
    
     * @param filePath 参数
     * @param filter 参数
     * @return 返回值
     * @throws IOException IO异常
     */
    public List<File> getFiles(String filePath, String filter) throws IOException {
        return getFiles(filePath, filter, false);
    }

    /**
     * 读取目录文件
     * 
    
     * @param filePath 参数
     * @param filter 参数
     * @param isIncludeSubDir 参数
     * @return 返回值
     * @throws IOException IO异常
     */
    public List<File> getFiles(String filePath, String filter, boolean isIncludeSubDir) throws IOException {
        checkFile(filePath);
        if (filePath == null) {
            return Collections.emptyList();
        }
        return getFiles(new File(filePath), filter, isIncludeSubDir);
    }

    /**
     * 读取目录文件
     * 
    
     * @param filePath 参数
     * @param filter 参数
     * @param isIncludeSubDir 参数
     * @return 返回值
     * @throws IOException IO异常
     */
    public List<File> getFiles(File filePath, String filter, boolean isIncludeSubDir) throws IOException {
        checkFile(filePath);
        // A missing path or a plain file gives an empty list rather than an error.
        if (!filePath.exists() || filePath.isFile()) {
            return Collections.emptyList();
        }

        List<File> files = new LinkedList<>();
        if (isIncludeSubDir) {
            recurGetFiles(filePath, filter, files);
        } else {
            files = getFilesOnPath(filePath, filter);
        }
        return files;
    }

    private List<File> getFilesOnPath(File filePath, String filter) {
        File[] fileArray = null;
        // Without a filter, every regular file is kept; subdirectories are never returned by this
        // branch.
        if (filter == null || filter.isEmpty()) {
            fileArray = filePath.listFiles((pathname) -> pathname.isFile());
        } else {
            fileArray = filePath.listFiles((pathname) -> {
                if (pathname.isFile() && pathname.getName().endsWith(filter)) {
                    return true;
                }
                return false;
            });
        }

        // listFiles returns null when the directory cannot be read.
        if (fileArray == null) {
            return Collections.emptyList();
        }
        List<File> resultFiles = new LinkedList<>();
        Collections.addAll(resultFiles, fileArray);
        return resultFiles;
    }

    private void recurGetFiles(File filePath, String filter, List<File> resultFiles) {
        // Directories always pass so the walk can go down into them; a null filter keeps every
        // file.
        File[] tmpFiles = filePath.listFiles((pathname) -> {
            if (pathname.isDirectory()) {
                return true;
            }
            /* 文件名以filter为后缀的文件 */
            String fileName = pathname.getName();
            return filter == null || fileName.endsWith(filter);
        });

        if (tmpFiles == null) {
            return;
        }
        // Depth-first: files are appended to the shared list in listFiles order, which is not
        // sorted.
        for (File tmpFile : tmpFiles) {
            if (tmpFile.isFile()) {
                resultFiles.add(tmpFile);
            } else {
                recurGetFiles(tmpFile, filter, resultFiles);
            }
        }
    }

    /**
     * 逐行读取文件
     * 
    
     * @param path 参数
     * @return 返回值
     * @throws IOException IO异常
     */
    public List<String> readLines(String path) throws IOException {
        checkFile(path);
        // An empty path that passes the check returns no lines.
        if (path == null || path.isEmpty()) {
            return Collections.emptyList();
        }
        return Files.readAllLines(
            Paths.get(path),
            Charset.forName(UTF8));
    }

    /**
     * 逐行写入文件
     * 
    
     * @param filePath    filePath
     * @param lines    lines
     * @throws IOException IO异常
     */
    public void writeLines(String filePath, List<String> lines) throws IOException {
        checkFile(filePath);
        if (filePath == null || filePath.isEmpty()) {
            return;
        }

        File file = new File(filePath);
        writeLines(file, lines);
    }

    /**
     * 逐行写入文件
     * 
    
     * @param file    file
     * @param lines    lines
     * @throws IOException IO异常
     */
    public void writeLines(File file, List<String> lines) throws IOException {
        // If the path exists but is not a regular file, or the list is null or empty, the method
        // returns without writing. So an empty list never truncates an existing file.
        if (file.exists() && !file.isFile()) {
            return;
        }

        if (lines == null || lines.isEmpty()) {
            return;
        }

        // Writes each line followed by the platform line separator, creating or truncating the
        // file.
        Files.write(Paths.get(file.getCanonicalPath()), lines, Charset.forName(UTF8));
    }

    /**
     * 文件夹创建
     * 
    
     * @param path    filePath
     * @throws IOException IO异常
     */
    public void mkdir(String path) throws IOException {
        checkFile(path);
        // createDirectories also makes missing parents, and does nothing if the directory already
        // exists.
        Files.createDirectories(Paths.get(path));
    }

    /**
     * Used by readFile and writeFile; a null parent fails in checkFile.
     */
    private void mkdir(File file) throws IOException {
        checkFile(file);
        Files.createDirectories(Paths.get(file.getCanonicalPath()));
    }
}
