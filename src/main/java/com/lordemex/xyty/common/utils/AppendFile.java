package com.lordemex.xyty.common.utils;

import com.lordemex.xyty.common.baseapp.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A debug trace: text appended to append.log in the app's files; enabled says whether callers trace at all.
 */
public class AppendFile {

    public static boolean enabled = false;

    public static synchronized void append(String text) {
        try (FileWriter writer = new FileWriter(new File(AppContext.getContext().getFilesDir(), "append.log"), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
