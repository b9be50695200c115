/*
 * Stand-in for the host class org.webswing.filetransfer.DownloadUploadFileManger (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package org.webswing.filetransfer;

public class DownloadUploadFileManger {
}
