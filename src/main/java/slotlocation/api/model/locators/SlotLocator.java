package slotlocation.api.model.locators;

/** Configuration a type id writer is built under. */
public class SlotLocator {
}
