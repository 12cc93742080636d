/*
 * Checks that a TLS peer's leaf certificate names the host being connected to, using only its
 * subject alternative names. verify takes the first peer certificate and hands it to
 * verifyHostname. That method compares an IP address literal against the certificate's IP entries
 * and any other host against its DNS entries. DNS names are compared case-insensitively as
 * absolute names, with a wildcard allowed only as the whole leftmost label.
 */
package tlsverify;

import app.threads.NetworkPatterns;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {

    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    // Subject alternative name types: 7 = IP address, 2 = DNS name
    public static ArrayList getSubjectAltNames(X509Certificate x509Certificate) {
        // IP entries come first in the result, followed by DNS names.
        List subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List subjectAltNamesOfType2 = getSubjectAltNamesOfType(x509Certificate, 2);
        int size = subjectAltNamesOfType.size() + subjectAltNamesOfType2.size();
        ArrayList arrayList = new ArrayList(size);
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    /**
     * Each alternative name arrives as a list of type then value. Entries shorter than two, of
     * another type, or with a null value are skipped. A missing collection or a parse failure
     * gives an empty list.
     */
    public static List getSubjectAltNamesOfType(X509Certificate x509Certificate, int type) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (Object entry : subjectAlternativeNames) {
                List list = (List) entry;
                if (list == null || list.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) list.get(0);
                if (altNameType == null || altNameType.intValue() != type) {
                    continue;
                }
                String altName = (String) list.get(1);
                if (altName != null) {
                    arrayList.add(altName);
                }
            }
            return arrayList;
        }
        catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public static boolean verifyHostname(String string, X509Certificate x509Certificate) {
        boolean isAddress = NetworkPatterns.IP_ADDRESS.matcher(string).matches();
        if (isAddress) {
            List list = getSubjectAltNamesOfType(x509Certificate, 7);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Addresses are matched as strings, ignoring case, with no normalizing of how the
                // address is written.
                if (string.equalsIgnoreCase((String) list.get(i))) {
                    return true;
                }
            }
            return false;
        }

        // Locale.US keeps lowercasing independent of the device locale.
        String hostname = string.toLowerCase(Locale.US);
        Iterator iterator = getSubjectAltNamesOfType(x509Certificate, 2).iterator();
        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();
            boolean matches = false;
            // Empty names, names starting with a dot, and names ending with two dots never match.
            if (hostname != null && hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..")
                    && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                String absoluteHostname;
                if (!hostname.endsWith(".")) {
                    // Adding a trailing dot makes both forms absolute, so example.com matches a
                    // pattern written example.com.
                    absoluteHostname = hostname.concat(".");
                } else {
                    absoluteHostname = hostname;
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern.concat(".");
                }
                String absolutePattern = pattern.toLowerCase(Locale.US);
                // Without a wildcard the absolute names must be equal; a pattern with a wildcard
                // anywhere other than a single leading *. never matches.
                if (!absolutePattern.contains("*")) {
                    matches = absoluteHostname.equals(absolutePattern);
                } else if (absolutePattern.startsWith("*.") && absolutePattern.indexOf('*', 1) == -1
                        && absoluteHostname.length() >= absolutePattern.length() && !"*.".equals(absolutePattern)) {
                    // A wildcard only matches a single leftmost label
                    String suffix = absolutePattern.substring(1);
                    if (absoluteHostname.endsWith(suffix)) {
                        // For host a.b.com. and pattern *.b.com., the suffix .b.com. leaves prefix
                        // a, which has no dot, so it matches. For x.a.b.com. the prefix is x.a,
                        // which has a dot, so it does not.
                        int prefixLength = absoluteHostname.length() - suffix.length();
                        if (prefixLength <= 0) {
                            matches = true;
                        } else if (absoluteHostname.lastIndexOf('.', prefixLength - 1) == -1) {
                            matches = true;
                        }
                    }
                }
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String string, SSLSession session) {
        try {
            // Only the first peer certificate is checked; any SSLException from the session, such
            // as an unverified peer, yields false.
            return verifyHostname(string, (X509Certificate) session.getPeerCertificates()[0]);
        }
        catch (SSLException e) {
            return false;
        }
    }
}
