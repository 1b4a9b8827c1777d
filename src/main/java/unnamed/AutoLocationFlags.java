/*
 * Two boolean flags with their keys and defaults: the dynamite flag defaults to false and the
 * gmscore flag to true.
 */
package unnamed;

public final class AutoLocationFlags {
    public static FlagValue<Boolean> autoLocationByDynamite = FlagValue.create("gads:auto_location_by_dynamite", false);
    public static FlagValue<Boolean> autoLocationByGmscore = FlagValue.create("gads:auto_location_by_gmscore", true);
}
