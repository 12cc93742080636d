/*
 * Turns a received certificate chain into a path from its first certificate up to a trust root.
 * Each step first asks the TrustRootFinder for a trusted issuer of the newest link. Failing that,
 * it searches the unused received certificates for one whose subject matches the link's issuer and
 * whose key verifies its signature. The walk ends at a self-signed trust root, or early at a dead
 * end once any trust root was reached, and otherwise throws.
 */
package tlsverify;

import certs.AbstractChainCleaner;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends AbstractChainCleaner {

    public final TrustRootFinder trustRootFinder;

    public CertificateChainCleaner(TrustRootFinder trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public final List clean(String host, List chain) throws SSLPeerUnverifiedException {
        ArrayDeque arrayDeque = new ArrayDeque(chain);
        ArrayList arrayList = new ArrayList();
        // The first certificate always starts the path; an empty chain makes removeFirst throw.
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrustedCertificate = false;

        // Walk at most 9 links up the chain
        for (int i = 0; i < 9; ++i) {
            X509Certificate last = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustRoot = trustRootFinder.findTrustedIssuer(last);
            if (trustRoot != null) {
                // A lone first certificate that is itself the trust root is not added a second
                // time.
                if (arrayList.size() > 1 || !last.equals(trustRoot)) {
                    arrayList.add(trustRoot);
                }

                // A self-signed trusted certificate ends the chain
                boolean selfSigned = false;
                // Only a certificate whose issuer equals its subject and whose signature verifies
                // with its own key counts as self-signed.
                if (trustRoot.getIssuerDN().equals(trustRoot.getSubjectDN())) {
                    try {
                        trustRoot.verify(trustRoot.getPublicKey());
                        selfSigned = true;
                    } catch (GeneralSecurityException e) {
                        selfSigned = false;
                    }
                }

                if (selfSigned) {
                    return arrayList;
                }

                // A trusted but not self-signed certificate lets the walk continue upward from it.
                foundTrustedCertificate = true;
            } else {
                Iterator it = arrayDeque.iterator();
                X509Certificate signer = null;

                while (it.hasNext()) {
                    X509Certificate candidate = (X509Certificate) it.next();
                    if (last.getIssuerDN().equals(candidate.getSubjectDN())) {
                        try {
                            last.verify(candidate.getPublicKey());
                            signer = candidate;
                            break;
                        } catch (GeneralSecurityException e) {
                        }
                    }
                }

                if (signer == null) {
                    // With no signer, the path is returned as built if a trust root was seen;
                    // otherwise the chain cannot be trusted.
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + last);
                    }
                    return arrayList;
                }

                // Removing the signer from the working copy keeps it from being matched again
                // further up the path.
                it.remove();
                arrayList.add(signer);
            }
        }

        // Reached only after nine steps without finishing.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Two cleaners are equal when their trust root finders are equal, which matches
            // hashCode.
            return other instanceof CertificateChainCleaner && ((CertificateChainCleaner) other).trustRootFinder.equals(trustRootFinder);
        }
    }

    @Override
    public final int hashCode() {
        return trustRootFinder.hashCode();
    }
}
