/* Stand-in for the billing library's table of ready-made results (response code and debug message). */
package d.a.a.a;

public final class A {
    public static final z b = v.result(3, "Billing service unavailable on device.");
    public static final z c = v.result(5, "Client is already in the process of connecting to billing service.");
    public static final z e = v.result(5, "SKU type can't be empty.");
    public static final z f = v.result(-2, "Client does not support extra params.");
    public static final z g = v.result(-2, "Billing feature is not supported on this device.");
    public static final z i = v.result(5, "SKU can't be null.");
    public static final z j = v.result(5, "SKU type can't be null.");
    public static final z k = v.result(0, "");
    public static final z l = v.result(-1, "Service connection is disconnected.");
    public static final z m = v.result(-3, "Timeout communicating with service.");
    public static final z n = v.result(-2, "Client does not support subscriptions.");
    public static final z o = v.result(-2, "Client does not support subscriptions update.");
    public static final z p = v.result(5, "Invalid feature type.");

    private A() {
    }
}
