// Stand-in for the consent SDK's consent-info-update success listener (not served). The code passes it only as a
// lambda to F2.A0_2.d and never names its type; this short name is the stand-in's own.
package l3;

public interface e {
    void a();
}
