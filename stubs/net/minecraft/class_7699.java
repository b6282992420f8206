// Stand-in for Minecraft's FeatureSet (intermediary class_7699), for running the mod here.
package net.minecraft;

/** Feature flags are not modelled; the type exists for the signatures that carry it. */
public final class class_7699 { // resource/featuretoggle/FeatureSet
}
