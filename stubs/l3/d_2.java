// Stand-in for a consent-form listener of the consent SDK (not served; the code implements it under this short name
// beside i_2): called with a loaded ConsentForm.
package l3;

public interface d_2 {
    void b(b_2 consentForm);
}
