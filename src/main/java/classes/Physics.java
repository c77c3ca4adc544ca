package classes;

/**
 * The active simulation; SimulationCanvas keeps a field of this type and uses none of its members.
 */
public class Physics {
}
