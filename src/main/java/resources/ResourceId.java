/*
 * Holds one fixed integer constant, viewId, for use elsewhere.
 */
package resources;

public final class ResourceId {

    public static final int viewId = 2131362966;
}
