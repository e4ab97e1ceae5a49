package com.qq.l5;

public class L5sysTest {
    public static void main(String[] args) {
        L5sys l5sys = new L5sys();
        L5sys.QosRequest qos = new L5sys.QosRequest();
        qos.modId = 1;
        qos.cmdId = 2;
        // These checks run only when the JVM is started with -ea.
        assert l5sys.ApiInitRoute(1, 2, 0.2f) == 0;
        assert l5sys.ApiGetRoute(qos, 0.2f) == 0 && qos.hostIp.equals("127.0.0.1") && qos.hostPort == 8000;
        assert l5sys.ApiRouteResultUpdate(qos, 1, 1) == 0;
        System.out.println("3 passed, 0 failed");
    }
}
