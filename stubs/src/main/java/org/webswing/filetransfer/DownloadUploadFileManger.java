/*
 * Stand-in for the host class org.webswing.filetransfer.DownloadUploadFileManger (client framework, not available here): offers files of a browser session to its user; with no browser here the offer is logged (no published library serves this package).
 * Written from the client's callers; not part of the product.
 */
package org.webswing.filetransfer;

import java.io.File;

public final class DownloadUploadFileManger {
    private static final DownloadUploadFileManger INSTANCE = new DownloadUploadFileManger();

    private DownloadUploadFileManger() {
    }

    public static DownloadUploadFileManger getInstance() {
        return INSTANCE;
    }

    public void notifyBrowseDownloadFile(File file) {
        System.out.println("[session] file ready for download: " + file.getAbsolutePath());
    }
}
