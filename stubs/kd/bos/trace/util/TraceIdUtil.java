// Stand-in for Kingdee's TraceIdUtil: no tracing here, the thread's id stands for it.
package kd.bos.trace.util;

public class TraceIdUtil {

    public static String getCurrentTraceIdString() {
        return "thread-" + Thread.currentThread().getId();
    }
}
