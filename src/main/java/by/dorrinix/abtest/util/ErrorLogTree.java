/*
 * Forwards only INFO-priority log lines to the crash reporter, as "tag, message" entries stamped
 * with the milliseconds since the reporter core started. All other priorities are dropped. Each
 * entry is handed to the controller's worker instead of being recorded inline.
 */
package by.dorrinix.abtest.util;

import kotlin.jvm.internal.Intrinsics;

import crashcore.LogMessageTask;
import crashcore.ReportController;
import crashcore.ReporterCore;
import crashreport.CrashReporter;
import logging.LogTree;

public final class ErrorLogTree extends LogTree {
    @Override
    public final void log(final int priority, final String tag, final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // 4 is Log.INFO
        if (priority == 4) {
            final CrashReporter reporter = CrashReporter.getInstance();
            final StringBuilder sb = new StringBuilder();
            // A null tag is appended as "null".
            sb.append(tag);
            sb.append(", ");
            sb.append(message);
            final String line = sb.toString();
            final ReporterCore core = reporter.core;
            // getClass() here and on the controller only makes a null reference fail at once with
            // NullPointerException.
            core.getClass();
            final long elapsed = System.currentTimeMillis() - core.startTime;
            final ReportController controller = core.controller;
            controller.getClass();
            final LogMessageTask task = new LogMessageTask(controller, elapsed, line);
            controller.worker.submit(task);
        }
    }
}
