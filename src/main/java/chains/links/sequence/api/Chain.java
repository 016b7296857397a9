/*
 * Declares a self-typed link that attaches a following link and reports its neighbours.
 */
package chains.links.sequence.api;

import unnamed.Marker;

public interface Chain<T extends Chain<T>>
{
@Marker
    void attach(Chain next);
@Marker
    void setNext(Chain next);
@Marker
    Chain next();
@Marker
    Chain previous();
}
