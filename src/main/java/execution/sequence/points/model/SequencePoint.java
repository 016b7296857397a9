package execution.sequence.points.model;

/** Result of visiting one node. */
public class SequencePoint {
}
