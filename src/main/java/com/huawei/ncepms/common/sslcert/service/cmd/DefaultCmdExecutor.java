/*
 * Runs external commands with a time limit through one shared instance. executeShell rejects any
 * argument containing a character from its own blacklist, then hands the list to a CmdRunner on a
 * cached thread pool and waits at most the given milliseconds for its CmdResult. On timeout,
 * interruption or a failure inside the task, it builds its own result and cancels the task, which
 * interrupts the runner so it destroys the child process.
 */
package com.huawei.ncepms.common.sslcert.service.cmd;

import com.huawei.ncepms.common.model.CmdResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultCmdExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCmdExecutor.class);

    private static final DefaultCmdExecutor INST = new DefaultCmdExecutor();

    /**
     * A superset of CmdRunner's list, adding '$', '>', '<', '!' and '\\'; for example ["ls",
     * "$HOME"] is refused here even though CmdRunner alone would accept it.
     */
    private static Set<Character> blackCharsList = new HashSet<Character>();

    /** 
     * constructor
     */
    private DefaultCmdExecutor() {

    }

    static {
        blackCharsList.add('|');
        blackCharsList.add('&');
        blackCharsList.add('`');
        blackCharsList.add(';');
        blackCharsList.add('$');
        blackCharsList.add('>');
        blackCharsList.add('<');
        blackCharsList.add('!');
        blackCharsList.add('\\');
    }

    /**
     * Threads are created on demand and reused when idle, so concurrent calls each get their own
     * thread; this class never shuts the pool down.
     */
    private ExecutorService executor = Executors.newCachedThreadPool(new CommThreadFactory("CmdExecutors"));

    /**
     * get instance of DefaultCmdExecutor
     * 
     * @return DefaultCmdExecutor
     */
    public static DefaultCmdExecutor instance() {
        return INST;
    }

    /**
     * execute shell in the given work directory
     * 
     * @param commands
     *            commands
     * @param timeoutMilliseconds
     *            timeoutMilliseconds
     * @param workDir
     *            workDir
     * @return CmdResult
     */
    public CmdResult executeShell(List<String> commands, int timeoutMilliseconds, String workDir) {

        CmdResult result = new CmdResult();

        // 命令注入校验
        boolean isCmdSafe = checkCommandInject(commands);
        if (!isCmdSafe) {
            result.setRetCode("-1");
            result.setMessage("Command inject.");
            LOGGER.error("Command inject.");
            return result;
        }

        // The runner repeats its own narrower check, and anything that passed the check above also
        // passes it.
        Future<CmdResult> future = executor.submit(new CmdRunner(commands, workDir));
        try {
            // 同步等待执行结果
            result = future.get(timeoutMilliseconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A timeout gives "10001" and "Run command timeout". An ExecutionException, such as a
            // runtime exception thrown inside the runner, or an interrupt of the calling thread
            // gives "-1" with the exception message.
            if (e instanceof TimeoutException) {
                result.setRetCode("10001");
                result.setMessage("Run command timeout");
            } else {
                result.setRetCode("-1");
                result.setMessage(e.getMessage());
            }
            // Cancelling with true interrupts the pool thread blocked in waitFor, so CmdRunner
            // destroys the process and the thread goes back to the pool.
            future.cancel(true);
            LOGGER.error("execute shell failed." + e);
        }
        return result;
    }

    /**
     * check command inject
     * 
     * @param commands
     *            command list
     * @return boolean true: safe, false: unsafe
     */
    public boolean checkCommandInject(List<String> commands) {
        // 判断顶级命名是否安全
        boolean isSafe = true;
        // Null or empty input passes; the scan stops at the first blacklisted character found in
        // any argument.
        if (commands == null || commands.isEmpty()) {
            return isSafe;
        }
        for (String command : commands) {
            char[] cmdChars = command.toCharArray();
            for (char cmdChar : cmdChars) {
                if (blackCharsList.contains(cmdChar)) {
                    isSafe = false;
                    return isSafe;
                }
            }
        }
        return isSafe;
    }
}
