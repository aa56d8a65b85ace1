package app.visibility;

/**
 * How a view stands to the tracked views in one walk.
 */
public enum ViewRole {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
