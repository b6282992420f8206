/*
 * Reports the platform target as a fixed string, so every call to getCurrentTarget returns
 * "fabric".
 */
package architectury_inject_quantumflux_reforged_common_7ccc4ee6024d4678ac7d18fcc99155e6_34d872d9a21fb03766e7af83c3f7c1b5421c246d9cda72228cc53b2f7275291aquantumflux_reforgedcommon1211006devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
