/*
 * Loads the l5sys native library once, when the class is first initialized, and declares three
 * native route calls, two of which take a QosRequest. The load tries the library path, then a
 * system class path resource, then a copy bundled in the jar.
 */
package com.qq.l5;

import java.net.URL;

public class L5sys {
    private static String LIBRARY_FILENAME = "libl5sys.so";
    private static String LIBRARY_NAME = "l5sys";

    // Load the native library from the library path, then the system class path, then the jar.
    static {
        try {
            System.loadLibrary(LIBRARY_NAME);
        }
        catch (UnsatisfiedLinkError e1) {
            try {
                URL systemLibrary = ClassLoader.getSystemResource(LIBRARY_FILENAME);
                if (systemLibrary == null) {
                    // This error is caught just below, so a missing resource falls through to the
                    // jar attempt.
                    throw new UnsatisfiedLinkError("Cannot load l5sys library: " + LIBRARY_FILENAME + " not found.");
                }
                System.load(systemLibrary.getFile());
            }
            catch (UnsatisfiedLinkError e2) {
                try {
                    NativeUtils.loadLibraryFromJar("/" + LIBRARY_FILENAME);
                }
                catch (Exception e) {
                    // Any jar failure becomes a link error, so class initialization fails.
                    throw new UnsatisfiedLinkError("Cannot load l5sys library: " + e.getMessage());
                }
            }
        }
    }

    public native int ApiGetRoute(QosRequest qosRequest, float qosTimeout);

    public native int ApiRouteResultUpdate(QosRequest qosRequest, int requestTotal, int succRequestTotal);

    public native int ApiInitRoute(int modId, int cmdId, float qosTimeout);

    /**
     * Plain mutable holder passed to ApiGetRoute and ApiRouteResultUpdate.
     */
    public static class QosRequest {
        public int modId;
		public int cmdId;
		public int key;
		public String hostIp;
		public int hostPort;	        
    };
}
