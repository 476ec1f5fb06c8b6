package trail.slsb;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public class AdministrationFacadeBeanInterceptor {
    
    @Resource private SessionContext ctx;
    
    /**
     * Cheaply logs intercepted method calls before and after invocation.
     * @param ic the invocation context of the intercepted call.
     * @return the return object (if any) from the intercepted method call.
     * @throws Exception any exception thrown by the intercepted method.
     */
    @AroundInvoke
    public Object logMethodCall(InvocationContext ic) throws Exception {
        long startTime = System.currentTimeMillis();
        // Runs before proceed(), so if this throws, the intercepted method is never invoked.
        String remoteClient = getCurrentClientIpAddress();
        String className = ic.getTarget().getClass().getName();
        String methodName = ic.getMethod().getName();
        Object[] parameters = ic.getParameters();
        System.out.println("Before: " + getLogString(null, className, methodName, remoteClient, parameters));
        try {
            return ic.proceed();
        } catch(Exception ex) {
            throw ex;
        } finally {
            // Runs on both normal return and exception, so every call gets an "After" line with
            // its elapsed time.
            long endTime = System.currentTimeMillis();
            // Boxed so that getLogString can tell the timed "After" call from the untimed "Before"
            // call (null).
            Long methodTime = endTime - startTime;
            System.out.println("After: " + getLogString(methodTime, className, methodName, remoteClient, parameters));
        }
    }
    
    /**
     * Examines the name of the current thread to determine the ip address of the client
     * making the remote call.
     * @return a String representing an IP address, or null if the thread name holds none.
     */
    private String getCurrentClientIpAddress() {
        String currentThreadName = Thread.currentThread().getName();
        // A remote call's thread name has the address between '[' and ']'; a local call's has none.
        int begin = currentThreadName.indexOf('[') + 1;
        int end = currentThreadName.indexOf(']');
        if(begin == 0 || end < begin) {
            return null;
        }
        return currentThreadName.substring(begin, end);
    }
    
    /**
     * Returns a preformated string to use for logging purposes.
     * @param methodTime the elapsed time it took for the invocation.  Null if none.
     * @param className the name of the class.
     * @param methodName the name of the method being invoked.
     * @param remoteClient An IP Address of the host from which the invocation comes.
     * @param parameters An array of parameters being passed to the method.
     * @return a formated String object for logging.
     */
    private String getLogString(Long methodTime, String className, String methodName, String remoteClient, Object[] parameters) {
        StringBuffer logString = new StringBuffer();
        logString.append(remoteClient + " [" + className + "] " + methodName + "(");
        // A null array prints as "()", and each null element prints as "null".
        if(parameters != null) {
            for(int i=0; i<parameters.length; i++) {
                Object parameter = parameters[i];
                logString.append(parameter);
                // The separator goes only between elements, never after the last one.
                if(i < parameters.length -1) {
                    logString.append(", ");
                }
            }
        }
        logString.append(")");
        if(methodTime != null) {
            logString.append(" - " + methodTime + "ms");
        }
        return logString.toString();
    }

}
