/*
 * Copies one file to another through NIO channels, printing any I/O error instead of throwing it.
 */
package cn.galbezo.sportslibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileHelper {

    /**
     * 用文件通道把 source 复制到 target，target 已存在时被覆盖。失败只打印。
     */
    public static void fileChannelCopy(File source, File target) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            // FileOutputStream truncates an existing target when it is opened, before any bytes
            // are copied.
            out = new FileOutputStream(target);
            FileChannel inChannel = in.getChannel();
            inChannel.transferTo(0, inChannel.size(), out.getChannel());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Streams are closed in finally, so they are released after a failed copy too.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
