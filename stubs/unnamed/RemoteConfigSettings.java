// Stand-in for the remote-config service (not rebuilt here): the fetch settings.
package unnamed;

public class RemoteConfigSettings {
    public final boolean developerModeEnabled;
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, Object unused) {
        developerModeEnabled = builder.developerModeEnabled;
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public boolean developerModeEnabled = false;
        public long minimumFetchInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
    }
}
