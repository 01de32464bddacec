// Stand-in for the consent SDK's FormError (not served; the code calls it by this short name): an error code and a
// message.
package l3;

public class g {
    public final int errorCode;
    public final String message;

    public g(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
