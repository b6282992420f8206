// Stand-in for the Trinkets API's SlotReference, for running the mod here.
package dev.emi.trinkets.api;

/** Which trinket slot a stack is worn in: its index in the wearer's trinket list. */
public record SlotReference(int index) {
}
