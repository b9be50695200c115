/*
 * Runs one external command as a Callable and packs its exit code and standard output into a
 * CmdResult. call first scans every argument for the characters in blackCharsList and returns "-1"
 * without starting anything if one is found. Otherwise it starts the process through
 * ProcessBuilder, drains stderr and stdout on two StreamGobbler threads, waits for exit, and joins
 * both threads before reading the output text. DefaultCmdExecutor submits instances to its thread
 * pool and interrupts them on timeout.
 */
package com.huawei.ncepms.common.sslcert.service.cmd;

import com.huawei.ncepms.common.model.CmdResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmdRunner implements Callable<CmdResult> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CmdRunner.class);

    /**
     * Return code for every failure this class reports itself: rejected arguments, a process that
     * cannot start, and interruption.
     */
    private static final String ERROR = "-1";

    /**
     * Characters that make call refuse a command; filled once in the static block below and only
     * read afterwards.
     */
    private static Set<Character> blackCharsList = new HashSet<Character>();

    static {
        blackCharsList.add('|');
        blackCharsList.add('&');
        blackCharsList.add('`');
        blackCharsList.add(';');
    }

    private String workDir = "";

    private List<String> commands = null;

    public CmdRunner(List<String> commands, String workDir) {
        this.workDir = workDir;
        this.commands = commands;
    }

    @Override
    public CmdResult call() {
        CmdResult result = new CmdResult();

        // 命令注入校验
        boolean isSafe = checkCommandInject(commands);
        if (!isSafe) {
            result.setRetCode(ERROR);
            result.setMessage("Execute cmd failed.Command injection.");
            return result;
        }
        LOGGER.info("Start executeShell");
        Process process = null;
        try {
            ProcessBuilder builder = new ProcessBuilder();
            // Must run before start; a null or blank workDir leaves the child in the current
            // process's working directory.
            setWorkDir(builder);
            builder.command(commands);
            process = builder.start();
            // 处理执行命令错误流，防止死锁
            StreamGobbler errorGobbler = new StreamGobbler(process.getErrorStream());
            // 处理执行命令输入流，防止死锁
            StreamGobbler outputGobbler = new StreamGobbler(process.getInputStream());

            // Both streams are read at the same time so that neither pipe buffer fills up and
            // blocks the child while waitFor is waiting.
            errorGobbler.start();
            outputGobbler.start();

            // Blocks until the process exits. An interrupt, such as future.cancel(true) after a
            // timeout, ends up in the InterruptedException branch, which destroys the process.
            int retCode = process.waitFor();

            result.setRetCode(String.valueOf(retCode));
            // Joining after waitFor ensures each gobbler has reached end of stream and that its
            // text field is visible here; only stdout becomes the message, while stderr is read
            // and dropped.
            errorGobbler.join();
            outputGobbler.join();
            // 获取执行结果
            result.setMessage(outputGobbler.text);

        } catch (IOException e) {
            result.setRetCode(ERROR);
            result.setMessage("Run command failed.The file does not exist or has no permission ");
            LOGGER.error("Run command failed.", e);

        } catch (InterruptedException e) {
            // process is still null if the interrupt came before start returned; otherwise the
            // child is destroyed so it does not outlive the cancelled task.
            if (process != null) {
                process.destroy();
            }
            result.setRetCode(ERROR);
            result.setMessage("Run command failed." + e.getMessage());
            LOGGER.error("Run command failed.", e);
        }
        LOGGER.info("End executeShell");
        return result;
    }

    /**
     * 
     * setWorkDir
     * 
     * @param builder
     *            builder
     */
    private void setWorkDir(ProcessBuilder builder) {
        if (workDir == null || workDir.trim().isEmpty())
            return;
        File dir = new File(workDir);
        builder.directory(dir);
    }

    /**
     * 
     * checkCommandInject
     * 
     * @param commandList
     *            commandList
     * @return boolean
     */
    public boolean checkCommandInject(List<String> commandList) {
        // 判断顶级命名是否安全
        boolean isSafeCommand = true;
        // A null or empty list passes. Every argument is scanned; for example ["sh", "-c", "a;b"]
        // returns false because of ';'. A null element would throw NullPointerException from
        // toCharArray.
        if (commandList == null || commandList.isEmpty()) {
            return isSafeCommand;
        }
        for (String command : commandList) {
            char[] cmdChars = command.toCharArray();
            for (char chCmd : cmdChars) {
                if (blackCharsList.contains(chCmd)) {
                    isSafeCommand = false;
                    break;
                }
            }
        }
        return isSafeCommand;
    }

    /**
     * 读取命令的输出流并保留其文本，防止死锁
     */
    static class StreamGobbler extends Thread {
        /**
         * Read until end of stream; the text read is kept in text.
         */
        InputStream is;

        /**
         * Stays "" until run finishes, so read it only after join.
         */
        String text = "";

        public StreamGobbler(InputStream is) {
            this.is = is;
        }

        @Override
        public void run() {
            // Reads the whole stream through CmdIO into text; the thread ends when the stream
            // reaches its end.
            text = CmdIO.getInstance().readStringFromStream(is);
        }
    }

}
