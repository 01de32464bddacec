// Stand-in for a failure listener of the consent SDK (not served; the code calls it by this short name): the consent
// form load's failure listener, called with the FormError.
package l3;

public interface h_2 {
    void a(g formError);
}
