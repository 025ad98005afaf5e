// Stand-in for bosphere FileLogger's FLConfig (not served): where and what FL writes.
package com.bosphere.filelogger;

import android.content.Context;

import java.io.File;

public class FLConfig {

    final int minLevel;
    final boolean logToFile;
    final File dir;
    final int retentionPolicy;

    private FLConfig(Builder builder) {
        minLevel = builder.minLevel;
        logToFile = builder.logToFile;
        dir = builder.dir;
        retentionPolicy = builder.retentionPolicy;
    }

    public static class Builder {
        private int minLevel;
        private boolean logToFile;
        private File dir;
        private int retentionPolicy;

        public Builder(Context context) {
            dir = new File(context.getFilesDir(), "logs");
        }

        /** Lowest level written: 0 verbose, 1 debug, 2 info, 3 warn, 4 error. */
        public Builder minLevel(int minLevel) {
            this.minLevel = minLevel;
            return this;
        }

        public Builder logToFile(boolean logToFile) {
            this.logToFile = logToFile;
            return this;
        }

        public Builder dir(File dir) {
            this.dir = dir;
            return this;
        }

        /** Kept as given; old log files are not removed here. */
        public Builder retentionPolicy(int retentionPolicy) {
            this.retentionPolicy = retentionPolicy;
            return this;
        }

        public FLConfig build() {
            return new FLConfig(this);
        }
    }
}
