/*
 * Keeps byte payloads as timestamped files in a directory under the app files dir, ".um" by
 * default. a(byte[]) writes one file and trims the oldest, a(z) hands each file accepted by
 * cacheFilter to the handler, and a() reports whether the directory holds anything.
 */
package com.umeng.a;

import android.content.Context;

import c.a.gm;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Locale;

public class x {
    private final int maxFiles = 10;
    private File cacheDir;
    private FilenameFilter cacheFilter = new y(this);


    public x(Context context) {
        this(context, ".um");
    }

    public x(Context context, String dirName) {
        this.cacheDir = new File(context.getFilesDir(), dirName);
        if ((!this.cacheDir.exists()) || (!this.cacheDir.isDirectory())) {
            this.cacheDir.mkdir();
        }
    }


    /**
     * Handler calls run in order: a once with the directory, b for each file, then c. A file is
     * deleted when b returns true or throws, and nothing is called when no file matches.
     */
    public void a(z handler) {
        File[] files = this.cacheDir.listFiles(this.cacheFilter);
        if ((files == null) || (files.length <= 0)) {
            return;
        }
        handler.a(this.cacheDir);
        int fileNum = files.length;
        for (int i = 0; i < fileNum; i++) {
            try {
                if (handler.b(files[i])) {
                    files[i].delete();
                }
            } catch (Throwable e) {
                files[i].delete();
            }

        }

        handler.c(this.cacheDir);
    }

    public void a(byte[] content) {
        if ((content == null) || (content.length == 0))
            return;
        String fileName = String.format(Locale.US, "um_cache_%d.env", new Object[]{Long.valueOf(System.currentTimeMillis())});

        File file = new File(this.cacheDir, fileName);

        try {
            gm.a(file, content);
        } catch (Exception e) {
        }

        // 只保留最新的 10 个缓存文件
        File[] fs = this.cacheDir.listFiles(this.cacheFilter);
        if ((fs == null) || (fs.length < this.maxFiles)) {
            return;
        }
        // Files sort by path, so equal-length millisecond names come oldest first; with 12
        // matching files the first 2 are deleted, leaving the newest 10.
        Arrays.sort(fs);
        int exceedingNum = fs.length - this.maxFiles;
        for (int i = 0; i < exceedingNum; i++) {
            fs[i].delete();
        }
    }

    public boolean a() {
        // Lists without cacheFilter, so any file in the directory counts.
        File[] files = this.cacheDir.listFiles();
        if ((files == null) || (files.length <= 0)) {
            return false;
        }
        return true;
    }
}
