// Stand-in for the consent SDK's form-load success listener (not served; the code calls it by this short name): called
// with the loaded ConsentForm.
package l3;

public interface i_2 {
    void b(b_2 consentForm);
}
