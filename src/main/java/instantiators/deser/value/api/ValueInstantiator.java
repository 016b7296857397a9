package instantiators.deser.value.api;

/** Creates the values of one type during reading. */
public class ValueInstantiator {
}
