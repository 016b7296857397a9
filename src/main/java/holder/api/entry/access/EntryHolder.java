/*
 * Declares a get/set pair for a single Entry value.
 */
package holder.api.entry.access;

import entry.model.core.data.value.Entry;

import unnamed.__;

public interface EntryHolder {

    @__
    Entry getEntry();

    @__
    void setEntry(Entry entry);
}
