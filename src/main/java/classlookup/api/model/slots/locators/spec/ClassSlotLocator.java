package classlookup.api.model.slots.locators.spec;

/** Configuration a type id reader is built under. */
public class ClassSlotLocator {
}
