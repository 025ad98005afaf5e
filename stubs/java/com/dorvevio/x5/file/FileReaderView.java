// Stand-in for the app maker's X5 file reader com.dorvevio.x5.file (not served; no document renderer here): shows the opened file's name and size.
package com.dorvevio.x5.file;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;

public class FileReaderView extends TextView {

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    // Throws when the file is missing.
    public void displayFile(String path) throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) throw new FileNotFoundException(path);
        setText(file.getName() + "\n" + (file.length() / 1024) + "KB");
    }

    public void release() {
        setText("");
    }
}
