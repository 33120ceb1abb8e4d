/*
 * Route strings built by joining ROOT, a layer segment and a page name, so FRAGMENT_HOME evaluates
 * to "/ABB/Clayer/Home" and FRAGMENT_MAIN to "/ABB/Blayer/Main". Each field is a static final
 * String set from a constant expression, so every use sees the same value. Changing ROOT or a
 * layer segment changes every path built from it.
 */
package com.lormelio.xianmaoc.essential;

public final class RouterPath {
    public static final String ROOT = "/ABB";
    public static final String RALAYER = "/Alayer";

    public static final String RBLAYER = "/Blayer";
    /**
     * Only the main fragment sits under the B layer; the C-layer pages below all share the
     * "/ABB/Clayer" prefix.
     */
    public static final String FRAGMENT_MAIN = ROOT + RBLAYER + "/Main";

    public static final String RCLAYER = "/Clayer";
    public static final String FRAGMENT_HOME = ROOT + RCLAYER + "/Home";
    public static final String FRAGMENT_PRILERO = ROOT + RCLAYER + "/PrileRo";
    public static final String FRAGMENT_COMPONENT = ROOT + RCLAYER + "/Component";
    public static final String FRAGMENT_BOOKKEEPING = ROOT + RCLAYER + "/Bookkeeping";
    public static final String FRAGMENT_STATS = ROOT + RCLAYER + "/Stats";
    public static final String FRAGMENT_TOOLS = ROOT + RCLAYER + "/Tools";
    public static final String FRAGMENT_ME = ROOT + RCLAYER + "/Me";

    public static final String RDLAYER = "/RDLAYER";
    public static final String RELAYER = "/Elayer";
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
