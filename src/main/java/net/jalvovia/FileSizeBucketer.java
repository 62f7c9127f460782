/*
 * Chooses how many parallel connections the downloader uses for a file from its size alone; the
 * current count, URL and path are ignored.
 */
package net.jalvovia;

import com.liulishuo.filedownloader.util.FileDownloadHelper.ConnectionCountAdapter;

public class FileSizeBucketer implements ConnectionCountAdapter {

    @Override
    public int determineConnectionCount(int currentNum, String url, String path, long sizeOfFile) {

        if (sizeOfFile < 1048576L) { //1M == 1048576B
            return 1;
        } else if (sizeOfFile < 1048576L * 5) { //5M
            return 2;
        } else if (sizeOfFile < 1048576L * 50) { //50M
            return 3;
        } else if (sizeOfFile < 1048576L * 100) { //100M
            return 4;
        }
        // For example, a 3 MB file is not under 1 MB but is under 5 MB, so it gets 2 connections;
        // 100 MB or more gets 5.
        return 5;
    }
}
