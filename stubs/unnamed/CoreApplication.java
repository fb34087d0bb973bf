// Stand-in for the crash-reporting and remote-config platform's start-up hook: sets up CoreApp
// when the app's process starts.
package unnamed;

import android.app.Application;

public class CoreApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CoreApp.initialize(this);
    }
}
