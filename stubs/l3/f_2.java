// Stand-in for the consent SDK's ConsentRequestParameters and its Builder (not served; the code calls them by these
// short names): parameters with no settings.
package l3;

public class f_2 {
    public static class a_2 {
        public f_2 a() {
            return new f_2();
        }
    }
}
