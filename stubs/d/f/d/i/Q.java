/* Stand-in for the instance id result (com.google.firebase.iid.InstanceIdResult); a() is the device token. */
package d.f.d.i;

public class Q {
    private final String token;

    public Q(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
