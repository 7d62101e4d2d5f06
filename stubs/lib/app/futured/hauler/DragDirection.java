package app.futured.hauler;

/** Stand-in for the Hauler library's drag direction (see HaulerView). */
public enum DragDirection {
    UP,
    DOWN
}
