// Stand-in for Minecraft's TooltipData (intermediary class_5632), for running the mod here.
package net.minecraft;

/** Extra data a tooltip can show beside its lines. */
public interface class_5632 { // item/tooltip/TooltipData
}
