/*
 * Holds the API version as three integer constants and joins them into a dotted string.
 */
package br.com.fenlavel.common.version;

/**
 * Versao da API ATOS.
 */
public class AtosAPIVersion {
    public static final int major = 1;
    public static final int minor = 0;
    public static final int build = 0;

    public static String getStrVer() {
        // With the constants as set, this yields "1.0.0".
        return major + "." + minor + "." + build;
    }
}
