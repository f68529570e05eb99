/* Stand-in for the billing library's table of ready-made results (response code and debug message). */
package d.a.a.a;

public final class A {
    public static final z b = make(3, "Billing service unavailable on device.");
    public static final z c = make(5, "Client is already in the process of connecting to billing service.");
    public static final z e = make(5, "SKU type can't be empty.");
    public static final z f = make(-2, "Client does not support extra params.");
    public static final z g = make(-2, "Billing feature is not supported on this device.");
    public static final z i = make(5, "SKU can't be null.");
    public static final z j = make(5, "SKU type can't be null.");
    public static final z k = make(0, "");
    public static final z l = make(-1, "Service connection is disconnected.");
    public static final z m = make(-3, "Timeout communicating with service.");
    public static final z n = make(-2, "Client does not support subscriptions.");
    public static final z o = make(-2, "Client does not support subscriptions update.");
    public static final z p = make(5, "Invalid feature type.");

    private A() {
    }

    private static z make(int code, String message) {
        z.a_2 builder = z.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
