// Stand-in for the app maker's PDF viewer com.dorvevio.pdf (not served; no renderer here): shows the loaded file's name and page count.
package com.dorvevio.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        // Reads the file; throws when it is missing or not a PDF.
        public void load() throws IOException {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!content.startsWith("%PDF-")) {
                throw new IOException("not a PDF: " + file);
            }
            int pages = 0;
            Matcher m = PAGE.matcher(content);
            while (m.find()) pages++;
            // Pages inside compressed object streams are not counted.
            setText(pages > 0 ? file.getName() + "\n共" + pages + "页" : file.getName());
        }
    }
}
